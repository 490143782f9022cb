/*
 * Receives WeiXinCodeEvent and AliAuthCodeEvent from an EventBus it is registered with, each on
 * the main thread, and does nothing with either but log it through logD.
 */
package com.jalvitra.shimi.core.ui.withdraw

import androidx.fragment.app.FragmentActivity
import com.jalvitra.shimi.comn.bean.events.AliAuthCodeEvent
import com.jalvitra.shimi.comn.bean.events.WeiXinCodeEvent
import com.jalvitra.shimi.comn.ext.logD
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WithdrawActivity : FragmentActivity() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveWeiXinCode(event: WeiXinCodeEvent) = logD("receiveWeiXinCode $event")

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveAliCode(event: AliAuthCodeEvent) = logD("receiveAliCode $event")
}
