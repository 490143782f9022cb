/* Stand-in for the list-adapter library's row type (see BaseQuickAdapter.kt). */
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    val itemType: Int
}
