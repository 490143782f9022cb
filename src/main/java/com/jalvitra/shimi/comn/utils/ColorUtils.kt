package com.jalvitra.shimi.comn.utils

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.jalvitra.shimi.App

object ColorUtils {

    /** The colour [colorString] names, or the colour resource [defaultColorRes] when it names none. */
    fun getColor(colorString: String?, defaultColorRes: Int): Int = try {
        Color.parseColor(colorString)
    } catch (e: Exception) {
        ContextCompat.getColor(App.instance, defaultColorRes)
    }

    fun color(colorString: String): Int = Color.parseColor(colorString)
}
