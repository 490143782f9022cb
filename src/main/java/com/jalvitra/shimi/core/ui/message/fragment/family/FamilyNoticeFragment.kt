/*
 * A family notice fragment that logs each AnnouncementBean on the main thread, and only while it
 * is registered.
 */
package com.jalvitra.shimi.core.ui.message.fragment.family

import androidx.fragment.app.Fragment
import com.jalvitra.shimi.comn.bean.events.AnnouncementBean
import com.jalvitra.shimi.comn.ext.logD
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FamilyNoticeFragment : Fragment() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun announcementChange(event: AnnouncementBean) = logD("announcementChange $event")
}
