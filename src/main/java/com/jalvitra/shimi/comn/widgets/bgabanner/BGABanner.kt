/*
 * A FrameLayout that wraps a ViewPager whose pages are built from models. setData swaps the list
 * and rebuilds every page. Each page is a new SimpleDraweeView that the Adapter fills and that
 * passes taps to the Delegate. Auto-play is a runnable that reschedules itself until
 * setAutoPlayAble(false) removes it.
 */
package com.jalvitra.shimi.comn.widgets.bgabanner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.facebook.drawee.view.SimpleDraweeView

/**
 * A pager of one page per model: [Adapter] fills each page, a tap on a page goes to [Delegate], and
 * while auto-play is on the pages turn by themselves.
 */
class BGABanner(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val viewPager = ViewPager(context)

    /**
     * The stored types are widened to View and Any?, so the models given to setData must match the
     * adapter's model type, or the call fails with ClassCastException.
     */
    private var adapter: Adapter<View, Any?>? = null
    private var delegate: Delegate<View, Any?>? = null
    private var models: List<*> = emptyList<Any>()

    private val turnPage = object : Runnable {
        override fun run() {
            // Wraps around: with 3 models, page 2 goes to (2 + 1) % 3 = 0. It needs at least one
            // model, because size 0 makes % throw ArithmeticException.
            viewPager.currentItem = (viewPager.currentItem + 1) % models.size
            postDelayed(this, AUTO_PLAY_INTERVAL)
        }
    }

    init {
        addView(viewPager)
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = models.size

            override fun isViewFromObject(view: View, item: Any) = view === item

            // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, so new
            // models show.
            override fun getItemPosition(item: Any) = POSITION_NONE

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val itemView = SimpleDraweeView(context)
                val model = models[position]
                itemView.setOnClickListener { delegate?.onBannerItemClick(this@BGABanner, itemView, model, position) }
                adapter?.fillBannerItem(this@BGABanner, itemView, model, position)
                container.addView(itemView)
                return itemView
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun setAdapter(adapter: Adapter<*, *>?) {
        this.adapter = adapter as Adapter<View, Any?>?
    }

    @Suppress("UNCHECKED_CAST")
    fun setDelegate(delegate: Delegate<*, *>?) {
        this.delegate = delegate as Delegate<View, Any?>?
    }

    /** One page per model; [tips] are the pages' captions, which this banner does not show. */
    fun setData(models: List<*>?, tips: List<String>?) {
        this.models = models.orEmpty()
        viewPager.adapter?.notifyDataSetChanged()
    }

    fun setAutoPlayAble(autoPlayAble: Boolean) {
        // Removing first keeps repeated true calls from queuing a second runnable that would turn
        // pages twice per interval.
        removeCallbacks(turnPage)
        if (autoPlayAble) postDelayed(turnPage, AUTO_PLAY_INTERVAL)
    }

    interface Adapter<V : View, M> {
        fun fillBannerItem(banner: BGABanner, itemView: V, model: M?, position: Int)
    }

    fun interface Delegate<V : View, M> {
        fun onBannerItemClick(banner: BGABanner, itemView: V, model: M?, position: Int)
    }

    private companion object {
        const val AUTO_PLAY_INTERVAL = 3000L
    }
}
