/*
 * Fills each BGABanner page with its ad's picture through ImageLoader at 355 by 120 dp; a null
 * model gives a null URL.
 */
package com.jalvitra.shimi.comn.adapter

import com.facebook.drawee.view.SimpleDraweeView
import com.jalvitra.shimi.comn.bean.beans.AdInfoBean
import com.jalvitra.shimi.comn.utils.ImageLoader
import com.jalvitra.shimi.comn.widgets.bgabanner.BGABanner

/** Shows each ad's picture on its banner page. */
class AdBannerAdapter : BGABanner.Adapter<SimpleDraweeView, AdInfoBean> {

    override fun fillBannerItem(banner: BGABanner, itemView: SimpleDraweeView, model: AdInfoBean?, position: Int) =
        ImageLoader.load(itemView, model?.picUrl, 355F, 120F)
}
