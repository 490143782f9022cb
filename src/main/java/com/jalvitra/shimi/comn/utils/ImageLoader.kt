/*
 * Loads remote pictures into Fresco drawee views at a bounded decode size.
 */
package com.jalvitra.shimi.comn.utils

import android.net.Uri
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.jalvitra.shimi.comn.ext.dpToPx

object ImageLoader {

    /** Shows the picture at [url] in [view], decoded at [widthDp] × [heightDp]. */
    fun load(view: SimpleDraweeView, url: String?, widthDp: Float, heightDp: Float) {
        // A null URL becomes an empty Uri; the sizes go to pixels first, so 80 dp at density 3
        // asks for 240 px.
        val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url.orEmpty()))
            .setResizeOptions(ResizeOptions(dpToPx(widthDp), dpToPx(heightDp)))
            .build()
        // Passing the old controller lets Fresco reuse it when a recycled row is bound again.
        view.controller = Fresco.newDraweeControllerBuilder().setOldController(view.controller).setImageRequest(request).build()
    }
}
