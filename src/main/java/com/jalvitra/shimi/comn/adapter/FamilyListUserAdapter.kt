/*
 * Binds each family member's head picture to the row's drawee view through ImageLoader, decoded at
 * 24 by 24 dp, in the R.layout.item_family_list_user row.
 */
package com.jalvitra.shimi.comn.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvitra.shimi.R
import com.jalvitra.shimi.comn.bean.beans.FamilyMember
import com.jalvitra.shimi.comn.utils.ImageLoader

/** The heads of a family's members, in a row. */
class FamilyListUserAdapter : BaseQuickAdapter<FamilyMember, BaseViewHolder>(R.layout.item_family_list_user) {

    override fun convert(holder: BaseViewHolder, item: FamilyMember) =
        ImageLoader.load(holder.getView(R.id.sdv_head), item.headPic, 24F, 24F)
}
