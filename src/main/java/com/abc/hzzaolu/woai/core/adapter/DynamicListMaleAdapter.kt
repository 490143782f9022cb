/*
 * Binds each thumbnail URL in the list to its row's drawee view through ImageLoader, which has
 * Fresco decode the picture at 80 by 80 dp in pixels.
 */
package com.abc.hzzaolu.woai.core.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvitra.shimi.comn.utils.ImageLoader
import com.jalvitra.shimi.core.R

/** The thumbnails of a user's posts. */
class DynamicListMaleAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dynamic_male) {

    override fun convert(holder: BaseViewHolder, item: String) =
        ImageLoader.load(holder.getView(R.id.sdv_dynamic), item, 80F, 80F)
}
