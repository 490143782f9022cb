package com.jalvitra.shimi.comn.bean.beans

import com.chad.library.adapter.base.entity.MultiItemEntity

/** One row of a list of several row types: [content] is the row's bean. */
class MultiBean(override val itemType: Int, val content: Any?) : MultiItemEntity
