/* Stand-in for the tab-indicator library's line indicator (see MagicIndicator.kt). */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

/** A rounded line under the current title, in the gradient of [setColors], that slides as the pages scroll. */
class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {
    var mode = 0
    var lineHeight = 0f
    var lineWidth = 0f
    var roundRadius = 0f
    var yOffset = 0f
    var startInterpolator: Interpolator = LinearInterpolator()
    var endInterpolator: Interpolator = LinearInterpolator()

    private var colors = intArrayOf()
    private var titles = listOf<View>()
    private var position = 0
    private var offset = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val line = RectF()

    fun setColors(vararg colors: Int) {
        this.colors = colors
    }

    override fun onPositionDataProvide(titles: List<View>) {
        this.titles = titles
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        this.position = position
        offset = positionOffset
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The library draws the line with even one colour; this stub draws nothing with fewer than
        // two.
        if (titles.isEmpty() || colors.size < 2) return
        val current = titles[position.coerceIn(titles.indices)]
        val next = titles[(position + 1).coerceIn(titles.indices)]
        line.left = left(current) + (left(next) - left(current)) * startInterpolator.getInterpolation(offset)
        line.right = right(current) + (right(next) - right(current)) * endInterpolator.getInterpolation(offset)
        line.bottom = height - yOffset
        line.top = line.bottom - lineHeight
        // The library fills the line with one colour blended between the current and next page's
        // colours; this stub paints a gradient across all colours instead.
        paint.shader = LinearGradient(line.left, 0f, line.right, 0f, colors, null, Shader.TileMode.CLAMP)
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint)
    }

    private fun width(title: View) = if (mode == MODE_EXACTLY) lineWidth else title.width.toFloat()

    private fun left(title: View) = (title.left + title.right - width(title)) / 2

    private fun right(title: View) = left(title) + width(title)

    companion object {
        const val MODE_EXACTLY = 2
    }
}
