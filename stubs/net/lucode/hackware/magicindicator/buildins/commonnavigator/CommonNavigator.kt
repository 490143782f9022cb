/* Stand-in for the tab-indicator library's navigator (see MagicIndicator.kt). */
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/** The titles in a row, with the indicator drawn over them under the selected one. */
class CommonNavigator(context: Context?) : FrameLayout(context!!) {
    /**
     * Only stored here; the library uses it to scroll the selected title toward this share of the
     * row.
     */
    var scrollPivotX = 0.5f
    var adapter: CommonNavigatorAdapter? = null

    private val titles = mutableListOf<IPagerTitleView>()
    private var indicator: IPagerIndicator? = null
    private var selected = 0

    fun notifyDataSetChanged() {
        removeAllViews()
        titles.clear()
        val adapter = adapter ?: return
        // A plain row that cannot scroll, where the library puts its titles in a horizontal scroll
        // view.
        val row = LinearLayout(context)
        for (i in 0 until adapter.getCount()) {
            val title = adapter.getTitleView(context, i)
            titles.add(title)
            row.addView(title as View, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
        addView(row)
        indicator = adapter.getIndicator(context).also {
            it.onPositionDataProvide(titles.map { title -> title as View })
            addView(it as View)
        }
        onPageSelected(selected.coerceAtMost(titles.size - 1).coerceAtLeast(0))
    }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    fun onPageSelected(position: Int) {
        selected = position
        titles.forEachIndexed { i, title ->
            if (i == position) title.onSelected(i, titles.size) else title.onDeselected(i, titles.size)
        }
        indicator?.onPageScrolled(position, 0f, 0)
    }
}
