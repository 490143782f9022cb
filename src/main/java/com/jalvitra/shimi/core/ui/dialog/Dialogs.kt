package com.jalvitra.shimi.core.ui.dialog

import android.app.Dialog
import android.content.Context
import androidx.fragment.app.Fragment
import com.jalvitra.shimi.comn.bean.beans.OpenGuardResult
import com.jalvitra.shimi.comn.bean.events.PayResultEvent
import com.jalvitra.shimi.comn.ext.logD
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/* Screens that the app's EventBus index lists, with their handlers; their own work lies outside this code. */

class GameHallDialog(context: Context) : Dialog(context) {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivePayResult(event: PayResultEvent) = logD("receivePayResult $event")
}

class GuardListFragment : Fragment() {
    @Subscribe
    fun receiveOpenGuard(event: OpenGuardResult) = logD("receiveOpenGuard $event")
}
