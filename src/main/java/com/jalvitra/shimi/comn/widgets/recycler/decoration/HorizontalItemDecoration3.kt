/*
 * Adds spacing between the items of a horizontal RecyclerView list.
 */
package com.jalvitra.shimi.comn.widgets.recycler.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** [space] pixels between neighbouring items of a horizontal list. */
class HorizontalItemDecoration3(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only positions above 0 get a left offset: with space 10 and three items the offsets are
        // 0, 10 and 10. NO_POSITION (-1) gets none.
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = space
    }
}
