/*
 * Message and gift fragments whose EventBus handlers log their events on the main thread.
 * MessageFragment takes the same four event types as WAMessageFragment, so one post reaches both
 * if both are registered. SendGiftFragment shares UserUpLevelBean with the conversation screens.
 */
package com.jalvitra.shimi.core.ui.message.fragment

import androidx.fragment.app.Fragment
import com.jalvitra.shimi.comn.bean.beans.UserUpLevelBean
import com.jalvitra.shimi.comn.bean.events.ChatRoomRefreshEvent
import com.jalvitra.shimi.comn.bean.events.LoginEvent
import com.jalvitra.shimi.comn.bean.events.PayResultEvent
import com.jalvitra.shimi.comn.bean.events.RefreshAupStrikeUpEvent
import com.jalvitra.shimi.comn.ext.logD
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/* Screens that the app's EventBus index lists, with their handlers; their own work lies outside this code. */

class MessageFragment : Fragment() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshChatRoom(event: ChatRoomRefreshEvent) = logD("refreshChatRoom $event")

    /**
     * Unlike SubAccountMessageActivity, this handler is not sticky, so it misses a LoginEvent
     * posted before it registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginChange(event: LoginEvent) = logD("loginChange $event")

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivePayResult(event: PayResultEvent) = logD("receivePayResult $event")

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshAupStrikeUpEvent(event: RefreshAupStrikeUpEvent) = logD("refreshAupStrikeUpEvent $event")
}

class SendGiftFragment : Fragment() {
    /**
     * Logs each level-up on the main thread, once registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun levelUp(event: UserUpLevelBean) = logD("levelUp $event")
}
