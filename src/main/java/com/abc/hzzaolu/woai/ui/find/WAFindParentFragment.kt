/*
 * Hosts a tabbed container that pairs a ViewPager2 of child fragments with a MagicIndicator tab
 * strip, both driven by the tabTitles list. initViews sets the strip's top margin, creates the
 * pager adapter and the navigator, then fills tabTitles and jumps to the "AI" tab. Child pages are
 * chosen by each tab's typeCode and found again in childFragmentManager by the "f" plus itemId
 * tag. Hiding and showing the fragment times each visible period and reports stays longer than ten
 * seconds.
 */
package com.abc.hzzaolu.woai.ui.find

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.abc.hzzaolu.woai.core.ui.main.dynamic_square.WADynamicSquareFragment
import com.facebook.drawee.view.SimpleDraweeView
import com.jalvitra.shimi.R
import com.jalvitra.shimi.comn.base.BaseFragment
import com.jalvitra.shimi.comn.bean.beans.PagerTab
import com.jalvitra.shimi.comn.ext.dp2px
import com.jalvitra.shimi.comn.ext.dp2pxF
import com.jalvitra.shimi.comn.ext.onClick
import com.jalvitra.shimi.comn.ext.reportStayDuration
import com.jalvitra.shimi.comn.ext.saveKeyValue
import com.jalvitra.shimi.comn.ext.setPreloadLimit
import com.jalvitra.shimi.comn.helper.DensityHelper
import com.jalvitra.shimi.comn.manager.AppConfigManager
import com.jalvitra.shimi.comn.utils.ViewPager2Helper
import com.jalvitra.shimi.comn.widgets.indicator.ScaleTransitionPagerTitleView
import com.jalvitra.shimi.core.ui.sing.ui.SingHomeFragment
import com.jalvitra.shimi.ui.listen.ui.ListenParentFragment
import com.jalvitra.shimi.ui.theater.ui.theater.TheaterParentFragment
import com.luck.picture.lib.tools.StatusBarUtil
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class WAFindParentFragment : BaseFragment() {
    /**
     * Millisecond timestamp of when the page last became visible. It is reset in initViews and on
     * each un-hide, and read on hide to compute the stay duration.
     */
    private var startShowTime: Long = 0L

    /**
     * Both adapters read their count, titles and pages from this list by position. Change it only
     * before calling refreshTabList, which notifies both adapters.
     */
    private val tabTitles = ArrayList<PagerTab>()

    override fun getLayoutId(): Int = R.layout.fragment_find_container

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        logger.info("initViews")
        // With fromHome true, the top image is hidden and the strip gets a zero margin. Otherwise
        // the margin equals the status bar height, so the strip sits below the status bar.
        val indicatorParams = requireView().findViewById<MagicIndicator>(R.id.magic_indicator).layoutParams as ConstraintLayout.LayoutParams
        val fromHome = arguments?.getBoolean("fromHome", false) ?: false
        requireView().findViewById<SimpleDraweeView>(R.id.view_top).visibility  = if(fromHome) View.GONE else View.VISIBLE
        indicatorParams.topMargin = if(fromHome) dp2px(0) else StatusBarUtil.getStatusBarHeight(requireContext())
        requireView().findViewById<MagicIndicator>(R.id.magic_indicator).layoutParams = indicatorParams
        // Order matters: initViewPager and initMagicIndicator assign the lateinit pagerAdapter and
        // navigator. initViewModel then notifies them through refreshTabList, and calling it first
        // would throw UninitializedPropertyAccessException.
        initViewPager()
        initMagicIndicator()
        initViewModel()
        requireView().findViewById<TextView>(R.id.make_sing).onClick {
            ARouter.getInstance().build("/record_music/activity/MakeListenActivity").navigation(requireContext())
        }
        startShowTime = System.currentTimeMillis()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        logger.info("onHiddenChanged=${hidden}")
        super.onHiddenChanged(hidden)
        getFragment(requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem)
        if (!hidden) {
            startShowTime = System.currentTimeMillis()
        } else {
            // Example: shown at 1000 ms and hidden at 12500 ms gives 11500 ms, which is over
            // 10000, so a "Post" stay is reported. A 9000 ms visit is not reported.
            val currentTime = System.currentTimeMillis()
            val duration = currentTime - startShowTime
            if (duration > 10000) { // 避免短时切换
                reportStayDuration("Post", startShowTime, currentTime)
            }
        }
    }

    // 根据位置获取 FragmentManager 中的 Fragment
    public fun getFragment(position: Int): Fragment? {
        // Returns null for a page whose fragment the pager has not created yet, since only created
        // pages are registered under this tag.
        val tag = "f${pagerAdapter.getItemId(position)}" // FragmentStateAdapter 固定标签格式
        return childFragmentManager.findFragmentByTag(tag)
    }

    private lateinit var navigator: CommonNavigator
    // Each view gets its own adapter: a FragmentStateAdapter can be attached to one ViewPager2 only.
    private lateinit var pagerAdapter: FragmentStateAdapter
    /**
     * Pages are created lazily by position, and typeCode picks the fragment class. Any
     * unrecognised code falls back to SingHomeFragment. The AI page is built through the router
     * with ToTop set to true and cast to Fragment.
     */
    private fun createPagerAdapter(): FragmentStateAdapter {
        return object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
            override fun getItemCount(): Int = tabTitles.size

            override fun createFragment(position: Int): Fragment {
                val pagerTab = tabTitles[position]
                return when (pagerTab.typeCode) {
                    "Dynamic" -> WADynamicSquareFragment.newInstance()
                    "Listen" -> ListenParentFragment()
                    "Watch" -> TheaterParentFragment()
                    "AI" -> ARouter.getInstance().build("/app/fragment/AIHallFragment")
                        .with(Bundle().apply { putBoolean("ToTop", true) })
                        .navigation() as Fragment
                    else -> SingHomeFragment.newInstance()
                }
            }

            // 使用标签的哈希码作为条目ID
            override fun getItemId(position: Int): Long = tabTitles[position].hashCode().toLong()

            // 验证指定ID是否存在
            override fun containsItem(itemId: Long): Boolean {
                // Must map tabs to IDs the same way getItemId does. After notifyDataSetChanged,
                // FragmentStateAdapter uses this check to decide which existing page fragments to
                // keep.
                return tabTitles.any { it.hashCode().toLong() == itemId }
            }

        }
    }

    private fun initViewPager() {
        pagerAdapter = createPagerAdapter()
        requireView().findViewById<ViewPager2>(R.id.view_pager).apply {
            adapter = pagerAdapter // 设置适配器
            // Selecting the Watch page stores THEATER_FROM as TabWatchWatch through saveKeyValue.
            // This happens whether the page is reached by swipe, tab click or switchToTab. Other
            // pages leave the stored value as it was.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // 页面选中回调
                override fun onPageSelected(position: Int) {
                    if (tabTitles[position].typeCode == "Watch") {
                        saveKeyValue("THEATER_FROM", "TabWatchWatch")
                    }
                }
            })
        }
        requireView().findViewById<ViewPager2>(R.id.view_pager).setPreloadLimit(3)
    }

    private fun initMagicIndicator() {
        navigator = CommonNavigator(context).apply {
            // When the strip scrolls, it keeps the selected title at 65% of its width.
            scrollPivotX = 0.65f
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = tabTitles.size

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    // MODE_EXACTLY draws the line at the fixed 12dp lineWidth, whatever the title
                    // width.
                    indicator.mode = LinePagerIndicator.MODE_EXACTLY
                    indicator.lineHeight = dp2pxF(4)
                    indicator.lineWidth = dp2pxF(12)
                    indicator.roundRadius = dp2pxF(2)
                    indicator.startInterpolator = AccelerateInterpolator()
                    indicator.endInterpolator = DecelerateInterpolator(2.0f)
                    indicator.yOffset = 12f
                    // 设置颜色渐变
                    indicator.setColors(Color.parseColor("#9999FF"), Color.parseColor("#E14DFF"))
                    return indicator
                }

                override fun getTitleView(context: Context, position: Int): IPagerTitleView {
                    logger.info("getTitleView：$position")
                    // Unselected titles shrink to 85% and grow as they become selected. A click
                    // moves the pager to that title's position with the default animation.
                    return ScaleTransitionPagerTitleView(context).apply {
                        paint.isFakeBoldText = true
                        minScale = 0.85f
                        text = tabTitles[position].typeName // 从标签列表获取标题
                        textSize = 20f
                        setPadding(DensityHelper.dpToPx(8), 0, DensityHelper.dpToPx(8), 0)
                        normalColor = ContextCompat.getColor(context, com.tkay.sdk.R.color.black_666)
                        selectedColor = ContextCompat.getColor(context, com.tkay.sdk.R.color.black_333)
                        setOnClickListener { requireView().findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(position) }
                    }
                }
            }
        }
        requireView().findViewById<MagicIndicator>(R.id.magic_indicator).navigator = navigator
        // Links the strip to the pager's scroll and selection events, so the indicator follows
        // swipes as well as clicks.
        ViewPager2Helper.bind(
            requireView().findViewById<MagicIndicator>(R.id.magic_indicator),
            requireView().findViewById<ViewPager2>(R.id.view_pager)
        )
    }

    /**
     * Clearing first keeps a repeated call from duplicating tabs. The AI tab is added first only
     * when the config flag allows it, then Dynamic and Listen, giving two or three tabs.
     */
    private fun initViewModel() {
        // 清空旧数据并添加新数据
        tabTitles.clear()
        if (AppConfigManager.getInstance().isAiTabEnabled()) {
            tabTitles.add(PagerTab("AI交友", "AI"))
        }
        tabTitles.add(PagerTab("动态", "Dynamic"))
        tabTitles.add(PagerTab("娱乐", "Listen"))
        // When the AI tab is disabled, switchToTab finds no match and falls back to index 0, the
        // Dynamic tab.
        refreshTabList("AI")
    }

    // 刷新标签列表
    private fun refreshTabList(desiredType: String? = null) {
        // An empty list skips both notifications and any tab switch. A null or empty desiredType
        // refreshes without switching.
        when {
            tabTitles.isEmpty() -> {
            }
            else -> {
                // 刷新视图
                pagerAdapter.notifyDataSetChanged()
                navigator.notifyDataSetChanged()

                // 根据参数跳转（非空字符串时触发）
                desiredType?.takeIf(String::isNotEmpty)?.let {
                    switchToTab(it)
                }
            }
        }
    }

    private fun switchToTab(typeCode: String) {

        // 安全获取目标索引（带默认值处理）
        val targetIndex = tabTitles.indexOfFirst { tab ->
            typeCode == tab.typeCode
        }.takeIf { it >= 0 } ?: 0

        // 验证索引有效性后执行跳转
        if (pagerAdapter.itemCount >= targetIndex) {
            requireView().findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(targetIndex, false)
        } // 不使用动画
    }

    fun scrollToTop() {
        getFragment(requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem)
    }

    companion object {
        /**
         * Passes no arguments, so fromHome reads as false: the top image stays visible and the
         * strip gets the status bar margin.
         */
        fun newInstance() = WAFindParentFragment()
    }
}
