/*
 * Extension helpers shared by screens: dp conversion through the system density, chainable
 * visibility setters, logging under the receiver's class, and a string store in the private "app"
 * preferences.
 */
package com.jalvitra.shimi.comn.ext

import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.facebook.drawee.view.SimpleDraweeView
import com.jalvitra.shimi.App
import com.jalvitra.shimi.comn.helper.DensityHelper

/**
 * Rounds to the nearest pixel: 10 dp at density 2.625 is 26.25 + 0.5 = 26.75, truncated to 26.
 */
fun dpToPx(dp: Number): Int = DensityHelper.dpToPx(dp)

fun dp2px(dp: Number): Int = DensityHelper.dpToPx(dp)

fun dp2pxF(dp: Number): Float = dp.toFloat() * Resources.getSystem().displayMetrics.density

fun <T : View> T.visible(): T = apply { visibility = View.VISIBLE }

fun <T : View> T.gone(): T = apply { visibility = View.GONE }

fun <T : View> T.invisible(): T = apply { visibility = View.INVISIBLE }

fun View.onClick(action: () -> Unit) = setOnClickListener { action() }

fun View.setAlphaValue(value: Float = 1F) {
    alpha = value
}

/** Clears the text and the background. */
fun TextView.reset() {
    text = ""
    background = null
}

fun SimpleDraweeView.loadResource(resId: Int) = setActualImageResource(resId)

fun Any.logD(msg: String) {
    Log.d(javaClass.simpleName, msg)
}

/** Reports how long [page] was shown; the statistics backend lies outside this app, so it is logged. */
fun Fragment.reportStayDuration(page: String, start: Long, end: Long) = logD("stay $page ${end - start} ms")

/**
 * Needs App.instance, so it is usable only after App.onCreate; apply writes to disk in the
 * background.
 */
fun saveKeyValue(key: String, value: String) =
    App.instance.getSharedPreferences("app", Context.MODE_PRIVATE).edit().putString(key, value).apply()

/**
 * ViewPager2 throws IllegalArgumentException for values below 1, except
 * OFFSCREEN_PAGE_LIMIT_DEFAULT.
 */
fun ViewPager2.setPreloadLimit(limit: Int) {
    offscreenPageLimit = limit
}
