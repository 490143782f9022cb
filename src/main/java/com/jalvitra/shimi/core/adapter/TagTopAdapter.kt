/*
 * Binds each tag string to the R.id.tv_tag text of its row.
 */
package com.jalvitra.shimi.core.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvitra.shimi.R

/** A user's tags, one text each. */
class TagTopAdapter(tags: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tag_top, tags) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_tag, item)
    }
}
