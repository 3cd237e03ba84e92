/*
 * Binds a fixed list of selection items to rows. Each holder is given the listener the adapter
 * held when that holder was created. The listener is dropped once the adapter detaches from its
 * RecyclerView.
 */
package com.cyneria.ligtv.ui.fragment

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemBottomSelectionBinding

class BottomSelectionAdapter(
    val items: List<SelectionItem<Parcelable>>,
    var listener: BottomSelectionFragmentListener<Parcelable>?
) : RecyclerView.Adapter<SelectionViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Holders created after this point receive a null listener.
        listener = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionViewHolder {

        return SelectionViewHolder(
            ItemBottomSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener
        )
    }
}
