/*
 * Dialog and web screens whose EventBus handlers only log their events on the main thread. Each
 * class receives events only while an instance is registered, and EventBus matches handlers by the
 * parameter's class.
 */
package com.jalvitra.shimi.comn.base.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.jalvitra.shimi.comn.bean.events.PayResultEvent
import com.jalvitra.shimi.comn.bean.events.RHVerifyResult
import com.jalvitra.shimi.comn.bean.events.RPVerifyResult
import com.jalvitra.shimi.comn.ext.logD
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/* Screens that the app's EventBus index lists, with their handlers; their own work lies outside this code. */

class CommonNoticeDialogFragment : DialogFragment() {
    /**
     * RHVerifyResult has this handler as its only subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveRH(event: RHVerifyResult) = logD("receiveRH $event")

    /**
     * RPVerifyResult also reaches GameHallActivity and PrivateConversationActivity when they are
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveRP(event: RPVerifyResult) = logD("receiveRP $event")
}

/**
 * H5Fragment and WebH5Fragment both take PayResultEvent, so one post reaches each registered
 * instance.
 */
class H5Fragment : Fragment() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivePayResult(event: PayResultEvent) = logD("receivePayResult $event")
}

class WebH5Fragment : Fragment() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivePayResult(event: PayResultEvent) = logD("receivePayResult $event")
}
