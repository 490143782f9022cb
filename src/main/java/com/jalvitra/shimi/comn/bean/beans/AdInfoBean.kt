package com.jalvitra.shimi.comn.bean.beans

/** An ad: the picture of its banner page, and where a tap goes (see TouchHelper). */
data class AdInfoBean(
    val picUrl: String = "",
    val touchType: String? = null,
    val touchValue: String = ""
)
