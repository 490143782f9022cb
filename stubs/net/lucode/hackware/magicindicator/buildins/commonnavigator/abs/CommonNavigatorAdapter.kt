/* Stand-in for the tab-indicator library's adapter and view types (see MagicIndicator.kt). */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context
import android.view.View

abstract class CommonNavigatorAdapter {
    abstract fun getCount(): Int

    abstract fun getTitleView(context: Context, position: Int): IPagerTitleView

    abstract fun getIndicator(context: Context): IPagerIndicator
}

interface IPagerTitleView {
    fun onSelected(index: Int, totalCount: Int)

    fun onDeselected(index: Int, totalCount: Int)
}

interface IPagerIndicator {
    /** The title views, from the first, that the indicator lies under. */
    fun onPositionDataProvide(titles: List<View>)

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
}
