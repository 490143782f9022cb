/*
 * A view model that logs each RongConnectEvent on the main thread.
 */
package com.jalvitra.shimi.comn.viewmodel

import androidx.lifecycle.ViewModel
import com.jalvitra.shimi.comn.bean.events.RongConnectEvent
import com.jalvitra.shimi.comn.ext.logD
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MessageViewModel : ViewModel() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun connectSuccess(event: RongConnectEvent) = logD("connectSuccess $event")
}
