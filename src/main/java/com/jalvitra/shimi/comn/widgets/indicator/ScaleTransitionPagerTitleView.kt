/*
 * A MagicIndicator tab title that sets its colour and its scale when selected or deselected, with
 * no animation between the two.
 */
package com.jalvitra.shimi.comn.widgets.indicator

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/** A tab title: [selectedColor] at full size when selected, else [normalColor] scaled to [minScale]. */
class ScaleTransitionPagerTitleView(context: Context) : TextView(context), IPagerTitleView {
    /**
     * Both colours start at 0, which is transparent, so they must be set before the title is
     * shown.
     */
    var normalColor = 0
    var selectedColor = 0
    var minScale = 0.75F

    init {
        gravity = Gravity.CENTER
    }

    override fun onSelected(index: Int, totalCount: Int) = show(selectedColor, 1F)

    override fun onDeselected(index: Int, totalCount: Int) = show(normalColor, minScale)

    private fun show(color: Int, scale: Float) {
        setTextColor(color)
        scaleX = scale
        // Scaling uses the default pivot, the view's centre, so a shrunk title stays centred in
        // its slot.
        scaleY = scale
    }
}
