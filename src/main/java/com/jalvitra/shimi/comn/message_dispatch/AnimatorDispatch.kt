/*
 * Logs each AnimatorEvent; with no threadMode, EventBus calls it on the posting thread.
 */
package com.jalvitra.shimi.comn.message_dispatch

import com.jalvitra.shimi.comn.bean.events.AnimatorEvent
import com.jalvitra.shimi.comn.ext.logD
import org.greenrobot.eventbus.Subscribe

class AnimatorDispatch {
    @Subscribe
    fun startNewAnimator(event: AnimatorEvent) = logD("startNewAnimator $event")
}
