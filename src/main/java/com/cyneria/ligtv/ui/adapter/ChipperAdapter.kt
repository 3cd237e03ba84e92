/*
 * Shows one row holding a chip per given text and tracks the selected chip index. Taps pass
 * through a wrapper that records the index before forwarding it to the caller's listener.
 * setSelectedChipper stores an index and rebinds, so the holder checks that chip.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemChipperSelectionBinding

class ChipperAdapter(private val selectListener: OnChipSelectedListener, vararg val chipperTexts: String) :
    RecyclerView.Adapter<ChipperViewHolder>() {
    /**
     * Starts at 0, so the first chip is checked when the holder is first created.
     */
    private var lastSelectionIndex = 0
    private val selectListenerWrapper: OnChipSelectedListener =
        object : OnChipSelectedListener {
            override fun onChipSelected(selectedIndex: Int) {
                lastSelectionIndex = selectedIndex
                selectListener.onChipSelected(selectedIndex)
            }
        }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipperViewHolder {
        val binding = ItemChipperSelectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ChipperViewHolder(binding).apply {
            // create adds every chip, so it runs once per holder here and not in onBindViewHolder.
            create(lastSelectionIndex, chipperTexts, selectListenerWrapper)
        }
    }

    fun setSelectedChipper(index: Int) {
        lastSelectionIndex = index
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: ChipperViewHolder, position: Int) {
        holder.setChecked(lastSelectionIndex)
    }

    /**
     * Always exactly one holder; all chips live inside its group.
     */
    override fun getItemCount() = 1
}
