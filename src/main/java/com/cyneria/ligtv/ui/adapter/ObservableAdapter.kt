/*
 * Base RecyclerView adapter whose items live in an AsyncListDiffer. Item counts, view types and
 * bound items all come from the differ's current list, while subclasses supply the binding.
 * Attach, detach and recycle events are passed on to each holder.
 */
package com.cyneria.ligtv.ui.adapter

import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem

/**
 * Base adapter holding its items in an [AsyncListDiffer] and observing the given lifecycle.
 */
abstract class ObservableAdapter(lifecycle: Lifecycle) :
        RecyclerView.Adapter<DataBoundViewHolder>(), LifecycleObserver {

    /**
     * The differ dispatches the computed changes to this adapter itself once a diff is done.
     */
    private val recyclerListDiffer = AsyncListDiffer(this, AdapterDiffUtil())

    init {
        lifecycle.addObserver(this)
    }

    /**
     * Submits a new list; the diff is computed on a background thread.
     */
    fun updateDataSet(data: List<GrandAdapterItem>, commitCallback: Runnable? = null) =
            recyclerListDiffer.submitList(data, commitCallback)

    /**
     * currentList changes only when a submitted diff commits, so right after updateDataSet this
     * can still return the old list.
     */
    val data: List<GrandAdapterItem> get() = recyclerListDiffer.currentList

    override fun getItemCount(): Int {
        return recyclerListDiffer.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Each item's type value is used directly as the RecyclerView view type.
        return recyclerListDiffer.currentList[position].type.value
    }

    abstract fun initViewHolderListeners(viewHolder: DataBoundViewHolder, viewType: Int)

    abstract fun bind(holder: DataBoundViewHolder, item: GrandAdapterItem, position: Int)

    override fun onBindViewHolder(holder: DataBoundViewHolder, position: Int) {
        val item = recyclerListDiffer.currentList[position]
        bind(holder, item, position)
    }

    @CallSuper
    override fun onViewAttachedToWindow(holder: DataBoundViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onAttached()
    }

    @CallSuper
    override fun onViewDetachedFromWindow(holder: DataBoundViewHolder) {
        // The holder hook runs before super here and in onViewRecycled, but after super on attach.
        holder.onDetached()
        super.onViewDetachedFromWindow(holder)
    }

    @CallSuper
    override fun onViewRecycled(holder: DataBoundViewHolder) {
        holder.onRecycled()
        super.onViewRecycled(holder)
    }
}
