package com.jalvitra.shimi.comn.helper

import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.jalvitra.shimi.App

/** Where a tap on an ad or a notice goes. */
object TouchHelper {

    /** "Url" opens [value] as a web address, "Route" the ARouter page at path [value]; other types do nothing. */
    fun handleTouch(type: String, value: String) {
        when (type) {
            "Url" -> App.instance.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            "Route" -> ARouter.getInstance().build(value).navigation(App.instance)
        }
    }
}
