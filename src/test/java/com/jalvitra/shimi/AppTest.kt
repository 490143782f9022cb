package com.jalvitra.shimi

import com.jalvitra.shimi.comn.manager.AppConfigManager
import org.greenrobot.eventbus.EventBus
import org.junit.After

/**
 * Robolectric starts a new App for each test in the same JVM, where a device starts one per process:
 * this forgets what the last one set up once, the default EventBus and the app's switches.
 */
abstract class AppTest {

    @After
    fun forgetApp() {
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        AppConfigManager.getInstance().setAiTabEnabled(false)
    }
}
