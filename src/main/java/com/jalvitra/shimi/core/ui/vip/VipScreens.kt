package com.jalvitra.shimi.core.ui.vip

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.jalvitra.shimi.comn.bean.events.PayResultEvent
import com.jalvitra.shimi.comn.ext.logD
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/* Screens that the app's EventBus index lists, with their handlers; their own work lies outside this code. */

class VipCenterActivity : FragmentActivity() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivePayResult(event: PayResultEvent) = logD("receivePayResult $event")
}

class VipCenterDialogFragment : DialogFragment() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivePayResult(event: PayResultEvent) = logD("receivePayResult $event")
}
