/*
 * The application class, which sets up the shared services once, before any activity starts.
 */
package com.jalvitra.shimi

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.drawee.backends.pipeline.Fresco
import org.greenrobot.eventbus.EventBus

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Must come first, because ColorUtils, TouchHelper and saveKeyValue read instance, and a
        // read before this throws UninitializedPropertyAccessException.
        instance = this
        Fresco.initialize(this)
        ARouter.init(this)
        // installDefaultEventBus throws if EventBus.getDefault() was already called, so this must
        // run before anything posts or registers.
        EventBus.builder().addIndex(AppSubscriberInfoIndex()).addIndex(EventSubscriberIndex()).installDefaultEventBus()
    }

    companion object {
        /** The running application, for helpers that are given no context. */
        lateinit var instance: App
            private set
    }
}
