/*
 * Holds a fixed table that tells EventBus which methods of five app classes handle which event
 * types, and on which thread each runs. The static block fills the map once, when the class loads,
 * and getSubscriberInfo only reads it afterwards.
 */
package com.jalvitra.shimi;

import com.jalvitra.shimi.comn.base.dialog.CommonNoticeDialogFragment;
import com.jalvitra.shimi.comn.base.dialog.H5Fragment;
import com.jalvitra.shimi.comn.base.dialog.WebH5Fragment;
import com.jalvitra.shimi.comn.bean.events.AnimatorEvent;
import com.jalvitra.shimi.comn.bean.events.PayResultEvent;
import com.jalvitra.shimi.comn.bean.events.RHVerifyResult;
import com.jalvitra.shimi.comn.bean.events.RPVerifyResult;
import com.jalvitra.shimi.comn.bean.events.RongConnectEvent;
import com.jalvitra.shimi.comn.message_dispatch.AnimatorDispatch;
import com.jalvitra.shimi.comn.viewmodel.MessageViewModel;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * EventBus subscriber index mapping subscriber classes to their event handler methods.
 */
public class AppSubscriberInfoIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber class, so a subclass of a listed class gets no entry of its
     * own here.
     */
    private static final Map<Class<?>, SubscriberInfo> subscriberInfoMap = new HashMap<Class<?>, SubscriberInfo>();

    static {

        // The true flag asks EventBus to check superclasses too; both handlers here are delivered
        // on the main thread.
        register(new SimpleSubscriberInfo(CommonNoticeDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receiveRH", RHVerifyResult.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receiveRP", RPVerifyResult.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(MessageViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("connectSuccess", RongConnectEvent.class, ThreadMode.MAIN),
        }));

        // With no thread mode given, this handler defaults to POSTING and runs on whichever thread
        // posted the event.
        register(new SimpleSubscriberInfo(AnimatorDispatch.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("startNewAnimator", AnimatorEvent.class),
        }));

        // H5Fragment and WebH5Fragment each need their own entry even with the same method name,
        // because lookup is by exact class.
        register(new SimpleSubscriberInfo(H5Fragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receivePayResult", PayResultEvent.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(WebH5Fragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receivePayResult", PayResultEvent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * A second registration for the same class replaces the first, since put overwrites.
     */
    private static void register(SubscriberInfo info) {
        subscriberInfoMap.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Returns null for any class not registered above.
        return subscriberInfoMap.get(subscriberClass);
    }
}
