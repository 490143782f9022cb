/*
 * Six recharge screens and a view model, each of which logs PayResultEvent on the main thread. A
 * single post reaches every one that is registered. With the same default priority, they are
 * called in the order they registered.
 */
package com.jalvitra.shimi.core.ui.recharge

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.jalvitra.shimi.comn.bean.events.PayResultEvent
import com.jalvitra.shimi.comn.ext.logD
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/* Screens that the app's EventBus index lists, with their handlers; their own work lies outside this code. */

class AIRechargeDialogFragment : DialogFragment() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivePayResult(event: PayResultEvent) = logD("receivePayResult $event")
}

class FirstRechargeFragment : Fragment() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivePayResult(event: PayResultEvent) = logD("receivePayResult $event")
}

class RechargeCenterActivity : FragmentActivity() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivePayResult(event: PayResultEvent) = logD("receivePayResult $event")
}

/**
 * As a ViewModel it outlives the screen's configuration changes, so the event reaches it only
 * while it is registered.
 */
class RechargeCenterViewModel : ViewModel() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivePayResult(event: PayResultEvent) = logD("receivePayResult $event")
}

class RechargeFastDialogFragment : DialogFragment() {
    /**
     * Like the other dialogs here, it receives only while registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivePayResult(event: PayResultEvent) = logD("receivePayResult $event")
}

class RechargeMCoinFragment : Fragment() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivePayResult(event: PayResultEvent) = logD("receivePayResult $event")
}
