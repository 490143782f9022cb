/*
 * Stand-in for the list-adapter library (com.chad.library, BaseRecyclerViewAdapterHelper), which no
 * registry here serves: only the members this app calls, written from its callers.
 */
package com.chad.library.adapter.base

import android.content.Context
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(
    private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    var data: MutableList<T> = data ?: mutableListOf()
        private set

    lateinit var context: Context
        private set

    /** Asks the caller for the next page when the last row is bound, for adapters that are a [LoadMoreModule]. */
    val loadMoreModule by lazy { BaseLoadMoreModule() }

    private val childClickViewIds = mutableSetOf<Int>()
    private var onItemChildClickListener: ((BaseQuickAdapter<*, *>, View, Int) -> Unit)? = null

    protected abstract fun convert(holder: VH, item: T)

    protected open fun getLayoutId(viewType: Int) = layoutResId

    override fun getItemCount() = data.size

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        context = parent.context
        val holder = BaseViewHolder(LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false)) as VH
        childClickViewIds.forEach { id ->
            holder.itemView.findViewById<View>(id)?.setOnClickListener { view ->
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION) onItemChildClickListener?.invoke(this, view, position)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        convert(holder, data[position])
        // Here binding the last data row asks for the next page; the library instead adds a
        // load-more footer as an extra row and asks when that row is bound.
        if (this is LoadMoreModule && position == itemCount - 1) loadMoreModule.loadMore()
    }

    fun setNewInstance(list: MutableList<T>?) {
        data = list ?: mutableListOf()
        notifyDataSetChanged()
    }

    fun addChildClickViewIds(vararg viewIds: Int) {
        childClickViewIds.addAll(viewIds.toList())
    }

    fun setOnItemChildClickListener(listener: ((adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit)?) {
        onItemChildClickListener = listener
    }
}

abstract class BaseMultiItemQuickAdapter<T : MultiItemEntity, VH : BaseViewHolder>(data: MutableList<T>? = null) :
    BaseQuickAdapter<T, VH>(0, data) {

    private val layouts = SparseIntArray()

    protected fun addItemType(type: Int, layoutResId: Int) = layouts.put(type, layoutResId)

    override fun getItemViewType(position: Int) = data[position].itemType

    override fun getLayoutId(viewType: Int) = layouts.get(viewType)
}

/**
 * Every adapter gets this module here; the library's loadMoreModule throws for an adapter that
 * does not implement LoadMoreModule.
 */
class BaseLoadMoreModule {
    private var listener: (() -> Unit)? = null
    private var loading = false
    private var end = false

    fun setOnLoadMoreListener(listener: (() -> Unit)?) {
        this.listener = listener
    }

    /** The page asked for has arrived: the next last row asks again. */
    fun loadMoreComplete() {
        loading = false
    }

    /** There are no more pages. */
    fun loadMoreEnd() {
        loading = false
        end = true
    }

    internal fun loadMore() {
        if (loading || end) return
        listener?.let {
            loading = true
            it()
        }
    }
}
