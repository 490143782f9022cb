/*
 * A home page screen whose one EventBus handler logs each ImagePositionEvent on the main thread,
 * once the screen is registered with EventBus.
 */
package com.abc.hzzaolu.woai.core.ui.homepage

import androidx.fragment.app.FragmentActivity
import com.jalvitra.shimi.comn.bean.events.ImagePositionEvent
import com.jalvitra.shimi.comn.ext.logD
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WAHomePageActivity : FragmentActivity() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveImagePosition(event: ImagePositionEvent) = logD("receiveImagePosition $event")
}
