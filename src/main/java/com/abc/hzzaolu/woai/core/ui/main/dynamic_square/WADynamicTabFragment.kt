/*
 * A dynamic tab fragment whose two EventBus handlers log share successes and login events on the
 * main thread, only while it is registered.
 */
package com.abc.hzzaolu.woai.core.ui.main.dynamic_square

import androidx.fragment.app.Fragment
import com.jalvitra.shimi.comn.bean.events.LoginEvent
import com.jalvitra.shimi.comn.bean.events.ShareSuccessEvent
import com.jalvitra.shimi.comn.ext.logD
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WADynamicTabFragment : Fragment() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shareSuccess(event: ShareSuccessEvent) = logD("shareSuccess $event")

    /**
     * LoginEvent is also taken by the message fragments, so one post reaches every registered one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveLoginCode(event: LoginEvent) = logD("receiveLoginCode $event")
}
