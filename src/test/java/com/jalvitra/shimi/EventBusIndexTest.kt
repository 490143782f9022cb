/*
 * Checks that the app's two EventBus indexes, EventSubscriberIndex and AppSubscriberInfoIndex,
 * match the subscriber classes, and that the default bus delivers through them. indexed reads each
 * index's static map by reflection, and subscriber() builds each class through its one
 * constructor. handled() counts a handler as run from a log line tagged with its class's simple
 * name, taking the first word of the message as the handler name, so it lists handlers in the
 * order they ran.
 */
package com.jalvitra.shimi

import android.os.Looper
import com.jalvitra.shimi.comn.bean.beans.OpenGuardResult
import com.jalvitra.shimi.comn.bean.beans.RemoveFamilyEvent
import com.jalvitra.shimi.comn.bean.events.DisbandFamilyEvent
import com.jalvitra.shimi.comn.bean.events.ImagePositionEvent
import com.jalvitra.shimi.comn.bean.events.LoginEvent
import com.jalvitra.shimi.comn.bean.events.PayResultEvent
import com.jalvitra.shimi.core.ui.dialog.GuardListFragment
import com.jalvitra.shimi.core.ui.homepage.HomePageActivity
import com.jalvitra.shimi.core.ui.message.activity.SubAccountMessageActivity
import com.jalvitra.shimi.core.ui.message.fragment.MessageFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.meta.SubscriberInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class EventBusIndexTest : AppTest() {
    /**
     * A getter, because AppTest clears the default instance and the next getDefault() builds a new
     * bus.
     */
    private val bus get() = EventBus.getDefault()

    /** Every subscriber class of the two indexes, with what the index says of it. */
    @Suppress("UNCHECKED_CAST")
    private val indexed = listOf(EventSubscriberIndex::class.java to "SUBSCRIBER_INDEX", AppSubscriberInfoIndex::class.java to "subscriberInfoMap")
        .flatMap { (index, field) -> (index.getDeclaredField(field).apply { isAccessible = true }.get(null) as Map<Class<*>, SubscriberInfo>).entries }
        .associate { it.key to it.value }

    /**
     * Each subscriber class must have exactly one constructor, which takes either nothing or the
     * Application.
     */
    private fun subscriber(type: Class<*>): Any = type.constructors.single()
        .let { if (it.parameterCount == 0) it.newInstance() else it.newInstance(RuntimeEnvironment.getApplication()) }

    /** "Subscriber.handler" for each handler that has run, in order. */
    private fun handled() = ShadowLog.getLogs().filter { log -> indexed.keys.any { it.simpleName == log.tag } }
        .map { it.tag + "." + it.msg.substringBefore(' ') }

    /**
     * Finds by reflection, not through the index, every method of an indexed class whose one
     * parameter is exactly that event type.
     */
    private fun handlersOf(event: Class<*>) = indexed.keys.flatMap { type ->
        type.declaredMethods.filter { it.parameterTypes.contentEquals(arrayOf(event)) }.map { type.simpleName + "." + it.name }
    }

    @Test
    fun everyIndexedSubscriberRegistersAndAPaymentReachesEachReceiver() {
        // 32 classes across both indexes; indexCount=2 in the bus's toString shows that both
        // indexes went into the default bus.
        assertEquals(32, indexed.size)
        assertTrue(bus.toString(), bus.toString().contains("indexCount=2"))
        indexed.keys.forEach { bus.register(subscriber(it)) }

        bus.post(PayResultEvent())

        // 15 declared methods take PayResultEvent, and exactly those ran, each one named
        // receivePayResult.
        assertEquals(15, handlersOf(PayResultEvent::class.java).size)
        assertEquals(handlersOf(PayResultEvent::class.java).sorted(), handled().sorted())
        assertTrue(handled().all { it.endsWith(".receivePayResult") })
    }

    @Test
    fun familyEventsReachOnlyTheHandlerOfTheirType() {
        indexed.keys.forEach { bus.register(subscriber(it)) }

        // Each family event reaches one disbandFamily handler in a different class, and the second
        // post adds its line after the first's.
        bus.post(RemoveFamilyEvent())
        assertEquals(listOf("GroupConversationActivity.disbandFamily"), handled())

        bus.post(DisbandFamilyEvent())
        assertEquals(listOf("GroupConversationActivity.disbandFamily", "FamilyPagerActivity.disbandFamily"), handled())
    }

    @Test
    fun aStickyLoginReachesOnlyTheSubAccountScreenRegisteredAfterIt() {
        // Posted sticky before anyone registers; only SubAccountMessageActivity's handler gets it
        // on registering, while MessageFragment, registered too, logs nothing.
        bus.postSticky(LoginEvent())

        bus.register(MessageFragment())
        bus.register(SubAccountMessageActivity())

        assertEquals(listOf("SubAccountMessageActivity.loginEvent"), handled())
    }

    @Test
    fun postingHandlersRunOnThePostersThreadAndMainHandlersOnTheMainThread() {
        listOf(HomePageActivity(), GuardListFragment()).forEach { bus.register(it) }

        // Posting handlers run at once on this new thread, so after join both receiveOpenGuard
        // lines are present; the MAIN handler receiveImagePosition waits in the main looper until
        // it is idled.
        Thread {
            bus.post(OpenGuardResult())
            bus.post(ImagePositionEvent())
        }.apply { start() }.join()
        assertEquals(setOf("HomePageActivity.receiveOpenGuard", "GuardListFragment.receiveOpenGuard"), handled().toSet())

        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("HomePageActivity.receiveImagePosition", handled().last())
    }
}
