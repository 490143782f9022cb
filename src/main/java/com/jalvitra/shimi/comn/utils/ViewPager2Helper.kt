/*
 * Links a MagicIndicator to a ViewPager2 by forwarding every page callback to the indicator.
 */
package com.jalvitra.shimi.comn.utils

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

object ViewPager2Helper {

    /** Makes [indicator] follow [viewPager]'s pages. */
    fun bind(indicator: MagicIndicator, viewPager: ViewPager2) {
        // Each call adds another callback and nothing removes it, so binding twice makes the
        // indicator get every event twice.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)

            override fun onPageSelected(position: Int) = indicator.onPageSelected(position)

            override fun onPageScrollStateChanged(state: Int) = indicator.onPageScrollStateChanged(state)
        })
    }
}
