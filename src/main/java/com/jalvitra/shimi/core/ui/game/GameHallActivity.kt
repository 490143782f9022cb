/*
 * A game hall screen that logs each RPVerifyResult on the main thread, and only while it is
 * registered.
 */
package com.jalvitra.shimi.core.ui.game

import androidx.fragment.app.FragmentActivity
import com.jalvitra.shimi.comn.bean.events.RPVerifyResult
import com.jalvitra.shimi.comn.ext.logD
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GameHallActivity : FragmentActivity() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveRP(event: RPVerifyResult) = logD("receiveRP $event")
}
