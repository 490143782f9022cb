/*
 * A VIP centre screen that logs each PayResultEvent on the main thread, delivered only while it is
 * registered with EventBus.
 */
package com.abc.hzzaolu.woai.core.ui.vip

import androidx.fragment.app.FragmentActivity
import com.jalvitra.shimi.comn.bean.events.PayResultEvent
import com.jalvitra.shimi.comn.ext.logD
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WAVipCenterActivity : FragmentActivity() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivePayResult(event: PayResultEvent) = logD("receivePayResult $event")
}
