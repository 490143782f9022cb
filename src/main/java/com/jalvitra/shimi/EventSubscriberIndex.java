/*
 * Builds, once at class load, a fixed table from subscriber classes to their EventBus subscriber
 * methods, and hands entries to EventBus on request. Each entry gives a method by name, the event
 * class it takes, the thread it is delivered on and, for one entry, priority and stickiness. The
 * static block fills the table through putIndex, and getSubscriberInfo only reads it afterwards.
 * EventBus asks this index when an object registers, so it can build the subscriber list from
 * these entries instead of scanning the class's annotations.
 */
package com.jalvitra.shimi;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/** Maps each subscriber class to its EventBus subscriber methods. */
public class EventSubscriberIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact runtime class passed to EventBus register; a subclass of a listed class
     * has no entry of its own here. Written only inside the static block below.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // A plain HashMap is enough because every put happens here, before any caller can reach
        // getSubscriberInfo.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true argument is SimpleSubscriberInfo's shouldCheckSuperclass flag, so EventBus also
        // looks up the superclass's subscriber info for every class in this table. Each method
        // name is later resolved by name and event type on the listed class, so renaming or
        // retyping a handler without editing its string here makes registration fail.
        putIndex(new SimpleSubscriberInfo(com.jalvitra.shimi.core.ui.main.dynamic_square.DynamicTabFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("shareSuccess", com.jalvitra.shimi.comn.bean.events.ShareSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receiveLoginCode", com.jalvitra.shimi.comn.bean.events.LoginEvent.class, ThreadMode.MAIN),
        }));

        // Many screens below list receivePayResult for PayResultEvent; one posted PayResultEvent
        // reaches each registered instance of all these classes, each on the main thread.
        putIndex(new SimpleSubscriberInfo(com.jalvitra.shimi.core.ui.recharge.RechargeMCoinFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receivePayResult", com.jalvitra.shimi.comn.bean.events.PayResultEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.jalvitra.shimi.core.ui.message.fragment.SendGiftFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("levelUp", com.jalvitra.shimi.comn.bean.beans.UserUpLevelBean.class, ThreadMode.MAIN),
        }));

        // Entries from another package sit in the same table; the key is only the Class object, so
        // package plays no part in lookup.
        putIndex(new SimpleSubscriberInfo(com.abc.hzzaolu.woai.core.ui.recharge.WARechargeCenterActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receivePayResult", com.jalvitra.shimi.comn.bean.events.PayResultEvent.class, ThreadMode.MAIN),
        }));

        // The five-argument form sets priority 0 and sticky true, so on registration this handler
        // is also handed the most recently posted sticky LoginEvent, if one exists. It is the only
        // sticky entry in this table.
        putIndex(new SimpleSubscriberInfo(com.jalvitra.shimi.core.ui.message.activity.SubAccountMessageActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("loginEvent", com.jalvitra.shimi.comn.bean.events.LoginEvent.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.jalvitra.shimi.core.ui.recharge.AIRechargeDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receivePayResult", com.jalvitra.shimi.comn.bean.events.PayResultEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.jalvitra.shimi.core.ui.recharge.FirstRechargeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receivePayResult", com.jalvitra.shimi.comn.bean.events.PayResultEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.jalvitra.shimi.core.ui.recharge.RechargeFastDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receivePayResult", com.jalvitra.shimi.comn.bean.events.PayResultEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.jalvitra.shimi.core.ui.vip.VipCenterDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receivePayResult", com.jalvitra.shimi.comn.bean.events.PayResultEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.abc.hzzaolu.woai.core.ui.vip.WAVipCenterActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receivePayResult", com.jalvitra.shimi.comn.bean.events.PayResultEvent.class, ThreadMode.MAIN),
        }));

        // Here disbandFamily takes DisbandFamilyEvent, while GroupConversationActivity's
        // disbandFamily below takes RemoveFamilyEvent; the same name is bound to different event
        // types, so a post of one event class reaches only the handler declared for it.
        putIndex(new SimpleSubscriberInfo(com.jalvitra.shimi.core.ui.message.activity.FamilyPagerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("quitFamily", com.jalvitra.shimi.comn.bean.events.QuitFamilyEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("disbandFamily", com.jalvitra.shimi.comn.bean.events.DisbandFamilyEvent.class, ThreadMode.MAIN),
        }));

        // RPVerifyResult is also handled by PrivateConversationActivity's realNameChange, so one
        // post can reach both screens if both are registered.
        putIndex(new SimpleSubscriberInfo(com.jalvitra.shimi.core.ui.game.GameHallActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receiveRP", com.jalvitra.shimi.comn.bean.events.RPVerifyResult.class, ThreadMode.MAIN),
        }));

        // A non-UI class listed here still needs to call register and unregister itself; the index
        // only describes its methods.
        putIndex(new SimpleSubscriberInfo(com.jalvitra.shimi.core.ui.recharge.RechargeCenterViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receivePayResult", com.jalvitra.shimi.comn.bean.events.PayResultEvent.class, ThreadMode.MAIN),
        }));

        // Event classes need not be named as events; EventBus dispatches by the class of the
        // posted object, so posting a SchoolInfo instance reaches schoolChange. With EventBus's
        // default event inheritance, a posted subclass of any of these types also matches.
        putIndex(new SimpleSubscriberInfo(com.jalvitra.shimi.core.ui.homepage.EditInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("userInfoUpdate", com.jalvitra.shimi.comn.bean.forms.UpdateUserInfoForm.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("userProcessChange", com.jalvitra.shimi.comn.bean.beans.UserProcessBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("schoolChange", com.jalvitra.shimi.comn.bean.beans.SchoolInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("professChange", com.jalvitra.shimi.comn.bean.beans.ProfessionInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateWxSuccess", com.jalvitra.shimi.comn.bean.beans.WxInfoBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.jalvitra.shimi.core.ui.message.activity.PrivateConversationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("startRedEnvelopeRainGame", com.jalvitra.shimi.comn.bean.events.StartRedEnvelopeRainGame.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("refreshVoiceCard", com.jalvitra.shimi.comn.bean.events.RefreshVoiceCardEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("levelUp", com.jalvitra.shimi.comn.bean.beans.UserUpLevelBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("connectSuccess", com.jalvitra.shimi.comn.bean.events.RongConnectEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("realNameChange", com.jalvitra.shimi.comn.bean.events.RPVerifyResult.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.jalvitra.shimi.core.ui.dialog.GameHallDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receivePayResult", com.jalvitra.shimi.comn.bean.events.PayResultEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.jalvitra.shimi.core.ui.vip.VipCenterActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receivePayResult", com.jalvitra.shimi.comn.bean.events.PayResultEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.jalvitra.shimi.core.ui.message.fragment.family.FamilyNoticeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("announcementChange", com.jalvitra.shimi.comn.bean.events.AnnouncementBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.abc.hzzaolu.woai.core.ui.homepage.WAHomePageActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receiveImagePosition", com.jalvitra.shimi.comn.bean.events.ImagePositionEvent.class, ThreadMode.MAIN),
        }));

        // Six handlers on one class; EventBus picks among them by the posted object's class, so
        // their event types must stay distinct.
        putIndex(new SimpleSubscriberInfo(com.jalvitra.shimi.core.ui.message.activity.GroupConversationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("levelUp", com.jalvitra.shimi.comn.bean.beans.UserUpLevelBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("connectSuccess", com.jalvitra.shimi.comn.bean.events.RongConnectEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("quitFamily", com.jalvitra.shimi.comn.bean.events.QuitFamilyEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("disbandFamily", com.jalvitra.shimi.comn.bean.beans.RemoveFamilyEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("refreshUserInfo", com.jalvitra.shimi.comn.bean.events.ChatRoomRefreshUserInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("redPacket", com.jalvitra.shimi.comn.bean.events.RedPacketBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.jalvitra.shimi.core.ui.withdraw.WithdrawActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receiveWeiXinCode", com.jalvitra.shimi.comn.bean.events.WeiXinCodeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receiveAliCode", com.jalvitra.shimi.comn.bean.events.AliAuthCodeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.jalvitra.shimi.core.ui.message.fragment.MessageFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshChatRoom", com.jalvitra.shimi.comn.bean.events.ChatRoomRefreshEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("loginChange", com.jalvitra.shimi.comn.bean.events.LoginEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receivePayResult", com.jalvitra.shimi.comn.bean.events.PayResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("refreshAupStrikeUpEvent", com.jalvitra.shimi.comn.bean.events.RefreshAupStrikeUpEvent.class, ThreadMode.MAIN),
        }));

        // The two-argument form leaves the thread mode at POSTING, priority 0 and not sticky, so
        // receiveOpenGuard runs on whatever thread posts the OpenGuardResult, not necessarily the
        // main thread.
        putIndex(new SimpleSubscriberInfo(com.jalvitra.shimi.core.ui.dialog.GuardListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receiveOpenGuard", com.jalvitra.shimi.comn.bean.beans.OpenGuardResult.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.abc.hzzaolu.woai.core.ui.message.WAMessageFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshChatRoom", com.jalvitra.shimi.comn.bean.events.ChatRoomRefreshEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("loginChange", com.jalvitra.shimi.comn.bean.events.LoginEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receivePayResult", com.jalvitra.shimi.comn.bean.events.PayResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("refreshAupStrikeUpEvent", com.jalvitra.shimi.comn.bean.events.RefreshAupStrikeUpEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.jalvitra.shimi.core.ui.recharge.RechargeCenterActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receivePayResult", com.jalvitra.shimi.comn.bean.events.PayResultEvent.class, ThreadMode.MAIN),
        }));

        // Both handlers here differ in thread: receiveImagePosition is delivered on the main
        // thread, while receiveOpenGuard uses POSTING like the entry above.
        putIndex(new SimpleSubscriberInfo(com.jalvitra.shimi.core.ui.homepage.HomePageActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receiveImagePosition", com.jalvitra.shimi.comn.bean.events.ImagePositionEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receiveOpenGuard", com.jalvitra.shimi.comn.bean.beans.OpenGuardResult.class),
        }));

        // Listed with the same two handlers as DynamicTabFragment at the top; the two classes are
        // keyed separately, so each still needs its own entry.
        putIndex(new SimpleSubscriberInfo(com.abc.hzzaolu.woai.core.ui.main.dynamic_square.WADynamicTabFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("shareSuccess", com.jalvitra.shimi.comn.bean.events.ShareSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receiveLoginCode", com.jalvitra.shimi.comn.bean.events.LoginEvent.class, ThreadMode.MAIN),
        }));
    }

    /**
     * Keys by the subscriber class stored inside the info object. HashMap.put replaces an existing
     * value, so if one class were listed twice, the later block would silently win and the earlier
     * methods would be dropped.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * EventBus calls this with the class of the object being registered and, because of
     * shouldCheckSuperclass, with its superclasses.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Returns null for any class not listed, including superclasses and unrelated classes;
        // EventBus then moves on to its other indexes or, unless it is set to use only generated
        // indexes, falls back to finding annotated methods by reflection.
        return SUBSCRIBER_INDEX.get(subscriberClass);
    }
}
