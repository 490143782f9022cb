/*
 * Robolectric tests of WAFindParentFragment as the one fragment in MainActivity's fragment
 * manager: a ViewPager2 of pages under a MagicIndicator row of title TextViews. The getters read
 * the fragment, pager and titles afresh on each use, so they see the current view after each
 * lifecycle step. black_333 marks the selected title and black_666 the others.
 */
package com.abc.hzzaolu.woai.ui.find

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.abc.hzzaolu.woai.core.ui.main.dynamic_square.WADynamicSquareFragment
import com.jalvitra.shimi.AppTest
import com.jalvitra.shimi.MainActivity
import com.jalvitra.shimi.R
import com.jalvitra.shimi.comn.manager.AppConfigManager
import com.jalvitra.shimi.record_music.MakeListenActivity
import com.jalvitra.shimi.ui.ai.AIHallFragment
import com.jalvitra.shimi.ui.listen.ui.ListenParentFragment
import net.lucode.hackware.magicindicator.MagicIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WAFindParentFragmentTest : AppTest() {
    /**
     * Built but not yet driven; each test takes it as far through the lifecycle as it needs, after
     * setting any switch it wants.
     */
    private val launcher = Robolectric.buildActivity(MainActivity::class.java)
    private val fragment get() = launcher.get().supportFragmentManager.fragments.single() as WAFindParentFragment
    private val pager get() = fragment.requireView().findViewById<ViewPager2>(R.id.view_pager)
    private val titles: List<TextView>
        get() {
            // The navigator's first child is the row that holds one title view per page.
            val row = fragment.requireView().findViewById<MagicIndicator>(R.id.magic_indicator).navigator!!.getChildAt(0) as ViewGroup
            return (0 until row.childCount).map { row.getChildAt(it) as TextView }
        }
    private val selected get() = launcher.get().getColor(R.color.black_333)
    private val normal get() = launcher.get().getColor(R.color.black_666)

    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun opensOnTheDynamicPageWithoutTheAiTab() {
        launcher.setup()

        assertEquals(listOf("动态", "娱乐"), titles.map { it.text })
        // AppTest turns the AI tab off after each test, so there are two titles and the first is
        // selected.
        assertEquals(listOf(selected, normal), titles.map { it.currentTextColor })
        assertEquals(0, pager.currentItem)
        assertTrue(fragment.getFragment(0) is WADynamicSquareFragment)
        assertTrue(fragment.getFragment(1) is ListenParentFragment)
    }

    @Test
    fun itComesBackWithItsPagesFromTheBackStack() {
        launcher.setup()
        val manager = launcher.get().supportFragmentManager
        // A blank fragment replaces the content on the back stack and is then popped; afterwards
        // the titles and the first page must be as they were at launch.
        manager.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        idle()
        manager.popBackStack()
        idle()

        assertEquals(listOf("动态", "娱乐"), titles.map { it.text })
        assertTrue(fragment.getFragment(0) is WADynamicSquareFragment)
    }

    @Test
    fun opensOnTheAiPageThatARouterBuiltWhenTheAiTabIsOn() {
        // Set before setup so that the tabs are built with it on.
        AppConfigManager.getInstance().setAiTabEnabled(true)
        launcher.setup()

        assertEquals(listOf("AI交友", "动态", "娱乐"), titles.map { it.text })
        assertEquals(0, pager.currentItem)
        val page = fragment.getFragment(0) as AIHallFragment
        assertTrue(page.requireArguments().getBoolean("ToTop"))
    }

    @Test
    fun aTitleTapMovesThePagerAndTheColours() {
        launcher.setup()

        titles[1].performClick()
        // One second of looper time lets the pager settle on page 1; the unselected title is
        // scaled to 0.85.
        idle(1)

        assertEquals(1, pager.currentItem)
        assertEquals(listOf(normal, selected), titles.map { it.currentTextColor })
        assertEquals(listOf(0.85F, 1F), titles.map { it.scaleX })
    }

    @Test
    fun makeSingOpensTheRecordScreenThroughItsRoute() {
        launcher.setup()

        fragment.requireView().findViewById<TextView>(R.id.make_sing).performClick()

        val started = shadowOf(launcher.get()).nextStartedActivity
        assertEquals(MakeListenActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun aStayIsReportedOnlyWhenHiddenAfterMoreThanTenSeconds() {
        launcher.setup()
        val manager = launcher.get().supportFragmentManager
        val stays = { ShadowLog.getLogsForTag("WAFindParentFragment").map { it.msg } }

        // Hidden after 9 s, which is not more than ten, so nothing is logged.
        idle(9)
        manager.beginTransaction().hide(fragment).commitNow()
        assertEquals(emptyList<String>(), stays())

        manager.beginTransaction().show(fragment).commitNow()
        // Shown again, held 12 s and hidden: one line reads 12000 ms, so the timer starts again on
        // show instead of adding the earlier 9 s.
        idle(12)
        manager.beginTransaction().hide(fragment).commitNow()
        assertEquals(listOf("stay Post 12000 ms"), stays())
    }

    @Test
    fun getFragmentFindsOnlyPagesAlreadyBuilt() {
        // create().start() leaves the pages unbuilt, so getFragment(0) is null until resume,
        // visible and an idle build the first page.
        launcher.create().start()
        assertNull(fragment.getFragment(0))

        launcher.resume().visible()
        idle()
        assertNotNull(fragment.getFragment(0))
    }
}
