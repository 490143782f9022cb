/*
 * Robolectric tests of EldUserMaleAdapter, whose rows are MultiBean(type, content): here type 2 is
 * a banner of ads, type 1 a user and type 3 a family. show() puts the adapter in a fresh
 * activity's RecyclerView and idles the main looper so the rows get bound, and the helpers below
 * it read bound views by adapter position. The 2000dp-tall screen lets every row of a test be laid
 * out, since findViewHolderForAdapterPosition finds only rows that are.
 */
package com.abc.hzzaolu.woai.core.adapter

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvitra.shimi.AppTest
import com.jalvitra.shimi.comn.bean.beans.AdInfoBean
import com.jalvitra.shimi.comn.bean.beans.EldUserInfo
import com.jalvitra.shimi.comn.bean.beans.FamilyMember
import com.jalvitra.shimi.comn.bean.beans.HotFamilyInfo
import com.jalvitra.shimi.comn.bean.beans.MultiBean
import com.jalvitra.shimi.comn.bean.beans.ProgramInfo
import com.jalvitra.shimi.comn.bean.beans.UserAction
import com.jalvitra.shimi.comn.widgets.bgabanner.BGABanner
import com.jalvitra.shimi.core.R
import com.jalvitra.shimi.core.adapter.TagTopAdapter
import com.jalvitra.shimi.record_music.MakeListenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h2000dp")
class EldUserMaleAdapterTest : AppTest() {
    /**
     * JUnit makes a new test object for each test, so no listener or data carries over from
     * another test.
     */
    private val adapter = EldUserMaleAdapter()
    private lateinit var list: RecyclerView

    private val ads = mutableListOf<Any>(
        AdInfoBean(touchType = "Route", touchValue = "/record_music/activity/MakeListenActivity"),
        AdInfoBean(touchType = "Url", touchValue = "https://example.com/ad")
    )
    /**
     * Sets every optional field: a 12-character nickname that the row cuts to its first ten plus
     * …, five thumbnails of which three are shown, and playHelloClick, which binding is expected
     * to clear.
     */
    private val rich = EldUserInfo(
        nickname = "一二三四五六七八九十ab", area = "杭州", age = 30, incomeText = "1万", professionName = "工程师",
        thumbnails = mutableListOf("a", "b", "c", "d", "e"), mySign = "签名", programInfo = ProgramInfo("True"),
        onlineStatus = "Online", chatUp = true, playHelloClick = true,
        headRealPeople = true, vip = true
    )
    private val bare = EldUserInfo(nickname = "短名", area = "北京", mySign = "你好", onlineStatus = "Offline")
    private val inVoiceChat = EldUserInfo(action = UserAction(7, "#FF8800"))
    private fun members(count: Int) = List(count) { FamilyMember("head$it") }

    private fun show(vararg rows: Pair<Int, Any>) {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = adapter
        activity.setContentView(list)
        // Each pair becomes a MultiBean of that item type; setNewInstance replaces the data and
        // notifies, and idle() lets the list lay out and bind.
        adapter.setNewInstance(rows.map { (type, content) -> MultiBean(type, content) }.toMutableList())
        idle()
    }

    /**
     * The main looper is paused, so posted work runs only here: its clock moves on by millis and
     * whatever falls due runs; 0 runs only what is already due.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Fails for a position that is not laid out, because the holder found is then null.
     */
    private fun row(position: Int) = list.findViewHolderForAdapterPosition(position) as BaseViewHolder

    private fun <T : View> view(position: Int, id: Int) = row(position).getView<T>(id)

    private fun text(position: Int, id: Int) = view<TextView>(position, id).text.toString()

    private fun shown(position: Int, id: Int) = view<View>(position, id).visibility

    /** Of a user row: tv_user_introduce, recycler_dynamic_male, ll_program, view_online_status, lav_status, bg_ani, iv_real, iv_vip. */
    private fun shown(position: Int) = listOf(R.id.tv_user_introduce, R.id.recycler_dynamic_male, R.id.ll_program,
        R.id.view_online_status, R.id.lav_status, R.id.bg_ani, R.id.iv_real, R.id.iv_vip).map { shown(position, it) }

    private fun tags(position: Int) = (view<RecyclerView>(position, R.id.rv_user_info).adapter as TagTopAdapter).data

    /**
     * Taps one banner page and returns the start it caused; nextStartedActivity takes the intent
     * off the queue, so each call sees only its own tap's start.
     */
    private fun startedBy(page: Int): Intent {
        view<BGABanner>(0, R.id.banner).viewPager.getChildAt(page).performClick()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Test
    fun bindsBannerUserAndFamilyRows() {
        show(2 to ads, 1 to bare, 3 to HotFamilyInfo(familyName = "家族", onlineNum = 3))

        assertEquals(2, view<BGABanner>(0, R.id.banner).viewPager.adapter!!.count)
        assertEquals("短名", text(1, R.id.tv_nick_name))
        assertEquals("家族", text(2, R.id.tv_family_name))
        assertEquals("3人", text(2, R.id.tv_user_count))
    }

    @Test
    fun aBannerIsSizedTurnsByItselfAndItsPagesGoWhereTheirAdsSay() {
        show(2 to ads)
        val banner = view<BGABanner>(0, R.id.banner)

        // Expects the banner to be 120/355 of the screen width less 20: (320 − 20) × 120 / 355 =
        // 101.4, truncated to 101.
        assertEquals(((320 - 20) * 120F / 355F).toInt(), banner.height)
        idle(3000)
        assertEquals(1, banner.viewPager.currentItem)

        assertEquals(MakeListenActivity::class.java.name, startedBy(0).component!!.className)
        startedBy(1).let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://example.com/ad", it.dataString)
        }
    }

    @Test
    fun aUserRowShowsWhatItsUserHas() {
        show(1 to rich, 1 to bare, 1 to inVoiceChat)
        idle(10)

        assertEquals("一二三四五六七八九十…", text(0, R.id.tv_nick_name))
        assertEquals(listOf("杭州", "30岁", "1万", "工程师"), tags(0))
        assertEquals(listOf("a", "b", "c"), (view<RecyclerView>(0, R.id.recycler_dynamic_male).adapter as DynamicListMaleAdapter).data)
        // Order as in shown(position): for rich the introduction is GONE while the thumbnails,
        // program, online dot and real and vip marks show; lav_status stays INVISIBLE and bg_ani
        // GONE.
        assertEquals(listOf(GONE, VISIBLE, VISIBLE, VISIBLE, INVISIBLE, GONE, VISIBLE, VISIBLE), shown(0))
        assertTrue(view<View>(0, R.id.view_online_status).isSelected)
        assertEquals("聊一聊", text(0, R.id.tv_hello))
        assertFalse(rich.playHelloClick)

        assertEquals(listOf("北京"), tags(1))
        assertEquals("你好", text(1, R.id.tv_user_introduce))
        assertEquals(listOf(VISIBLE, GONE, GONE, GONE, INVISIBLE, GONE, GONE, GONE), shown(1))
        assertEquals("打招呼", text(1, R.id.tv_hello))

        // Items 4 and 5 of shown() are lav_status and bg_ani, and both show for the user with an
        // action.
        assertEquals(listOf(VISIBLE, VISIBLE), shown(2).subList(4, 6))
        assertEquals(listOf(VISIBLE, VISIBLE, GONE), (0..2).map { shown(it, R.id.lav_hello) })
        // The gradient runs from the action colour #FF8800 at alpha 0 to the same colour at alpha
        // 0xE6.
        assertEquals(listOf(0x00FF8800, 0xE6FF8800.toInt()), (view<View>(2, R.id.bg_ani).background as GradientDrawable).colors!!.toList())
    }

    @Test
    fun aFamilyRowShowsItsHeatAndMemberHeadsOnce() {
        val cold = HotFamilyInfo(onlineList = members(2))
        val warm = HotFamilyInfo(heatScore = 800, heatIconNum = 1, onlineList = members(6))
        val hot = HotFamilyInfo(heatScore = 12345, heatIconNum = 3)
        show(3 to cold, 3 to warm, 3 to hot)

        // cold sets no heat, so tv_hot hides; 800 is shown as is, while 12345 becomes 1.2w (12345
        // / 10000 = 1.2345, shown to one decimal), and heatIconNum 1 and 3 pick
        // bg_eld_family_hot_1 and _3.
        assertEquals(GONE, shown(0, R.id.tv_hot))
        assertEquals("800", text(1, R.id.tv_hot))
        assertEquals(R.drawable.bg_eld_family_hot_1, shadowOf(view<View>(1, R.id.tv_hot).background).createdFromResId)
        assertEquals("1.2w", text(2, R.id.tv_hot))
        assertEquals(R.drawable.bg_eld_family_hot_3, shadowOf(view<View>(2, R.id.tv_hot).background).createdFromResId)
        // showList is expected to pad two members to three with a blank head in front, and to take
        // five of six members in reverse order.
        assertEquals(listOf("", "head0", "head1"), cold.showList.map { it.headPic })
        assertEquals(listOf("head4", "head3", "head2", "head1", "head0"), warm.showList.map { it.headPic })

        // Binding again must not pad or trim showList a second time: cold keeps 3 entries and warm
        // still feeds 5 heads.
        adapter.notifyDataSetChanged()
        idle()
        assertEquals(3, cold.showList.size)
        assertEquals(5, view<RecyclerView>(1, R.id.recycler_user).adapter!!.itemCount)
    }

    @Test
    fun aHelloTapAndTheLastRowReachTheCaller() {
        val taps = mutableListOf<Int>()
        var pagesAsked = 0
        // Records the adapter position of each tap on iv_hello and ignores other child views.
        adapter.setOnItemChildClickListener { _, view, position -> if (view.id == R.id.iv_hello) taps.add(position) }
        adapter.loadMoreModule.setOnLoadMoreListener { pagesAsked++ }
        // Binding row 1, the last row, asks for the next page once; no loadMoreComplete follows,
        // so no second ask comes.
        show(1 to bare, 1 to rich)

        view<View>(1, R.id.iv_hello).performClick()

        assertEquals(listOf(1), taps)
        assertEquals(1, pagesAsked)
    }
}
