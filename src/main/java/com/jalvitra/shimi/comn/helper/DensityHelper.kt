package com.jalvitra.shimi.comn.helper

import android.content.res.Resources

object DensityHelper {

    fun dpToPx(dp: Number): Int = (dp.toFloat() * Resources.getSystem().displayMetrics.density + 0.5F).toInt()

    /** GradientDrawable.cornerRadii for corners given in dp: x and y of top-left, top-right, bottom-right, bottom-left. */
    fun cornerRadii(lt: Int, rt: Int, lb: Int, rb: Int): FloatArray =
        intArrayOf(lt, lt, rt, rt, rb, rb, lb, lb).map { dpToPx(it).toFloat() }.toFloatArray()
}
