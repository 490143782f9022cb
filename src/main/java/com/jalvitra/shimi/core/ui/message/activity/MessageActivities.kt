/*
 * Conversation and family screens whose EventBus handlers only log their events on the main
 * thread. EventBus matches each handler by the parameter's class, and several types here reach
 * more than one screen, such as RongConnectEvent, UserUpLevelBean and QuitFamilyEvent. Each
 * registered subscriber of a type gets its own call.
 */
package com.jalvitra.shimi.core.ui.message.activity

import androidx.fragment.app.FragmentActivity
import com.jalvitra.shimi.comn.bean.beans.RemoveFamilyEvent
import com.jalvitra.shimi.comn.bean.beans.UserUpLevelBean
import com.jalvitra.shimi.comn.bean.events.ChatRoomRefreshUserInfo
import com.jalvitra.shimi.comn.bean.events.DisbandFamilyEvent
import com.jalvitra.shimi.comn.bean.events.LoginEvent
import com.jalvitra.shimi.comn.bean.events.QuitFamilyEvent
import com.jalvitra.shimi.comn.bean.events.RPVerifyResult
import com.jalvitra.shimi.comn.bean.events.RedPacketBean
import com.jalvitra.shimi.comn.bean.events.RefreshVoiceCardEvent
import com.jalvitra.shimi.comn.bean.events.RongConnectEvent
import com.jalvitra.shimi.comn.bean.events.StartRedEnvelopeRainGame
import com.jalvitra.shimi.comn.ext.logD
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/* Screens that the app's EventBus index lists, with their handlers; their own work lies outside this code. */

class FamilyPagerActivity : FragmentActivity() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun quitFamily(event: QuitFamilyEvent) = logD("quitFamily $event")

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun disbandFamily(event: DisbandFamilyEvent) = logD("disbandFamily $event")
}

class GroupConversationActivity : FragmentActivity() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun levelUp(event: UserUpLevelBean) = logD("levelUp $event")

    /**
     * RongConnectEvent also goes to PrivateConversationActivity and MessageViewModel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun connectSuccess(event: RongConnectEvent) = logD("connectSuccess $event")

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun quitFamily(event: QuitFamilyEvent) = logD("quitFamily $event")

    /**
     * This handler takes RemoveFamilyEvent, not the DisbandFamilyEvent that FamilyPagerActivity's
     * handler of the same name takes, so a post of one type never reaches the other.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun disbandFamily(event: RemoveFamilyEvent) = logD("disbandFamily $event")

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUserInfo(event: ChatRoomRefreshUserInfo) = logD("refreshUserInfo $event")

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun redPacket(event: RedPacketBean) = logD("redPacket $event")
}

class PrivateConversationActivity : FragmentActivity() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startRedEnvelopeRainGame(event: StartRedEnvelopeRainGame) = logD("startRedEnvelopeRainGame $event")

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshVoiceCard(event: RefreshVoiceCardEvent) = logD("refreshVoiceCard $event")

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun levelUp(event: UserUpLevelBean) = logD("levelUp $event")

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun connectSuccess(event: RongConnectEvent) = logD("connectSuccess $event")

    /**
     * RPVerifyResult is also handled by GameHallActivity and CommonNoticeDialogFragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun realNameChange(event: RPVerifyResult) = logD("realNameChange $event")
}

class SubAccountMessageActivity : FragmentActivity() {
    /**
     * Sticky: on registration EventBus delivers the last LoginEvent sent with postSticky at once,
     * and that event stays stored until it is removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun loginEvent(event: LoginEvent) = logD("loginEvent $event")
}
