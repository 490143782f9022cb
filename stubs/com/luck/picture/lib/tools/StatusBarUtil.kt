/* Stand-in for the picture-picker library's status bar helper, which no registry here serves. */
package com.luck.picture.lib.tools

import android.content.Context

object StatusBarUtil {
    /** The platform's status_bar_height, or 0 where it has none. */
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
