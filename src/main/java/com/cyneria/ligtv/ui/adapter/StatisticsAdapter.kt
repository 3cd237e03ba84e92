/*
 * Shows statistic leader tables as one flat list of StatisticsAdapterItem, where each item's type
 * ordinal serves as its view type. onCreateViewHolder maps that number back to one of four row
 * kinds: a header, a pictured first entry, a normal entry or an AD placeholder. It builds the two
 * entry bindings by hand from the inflated layouts. onBindViewHolder passes the item to the
 * matching holder, and only the header also gets its position. submitList replaces the list and
 * redraws all rows.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.ItemStatisticsBinding
import com.cyneria.ligtv.databinding.ItemStatisticsFirstItemBinding
import com.cyneria.ligtv.databinding.ItemStatisticsHeaderBinding
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.StatisticsAdapterItem
import com.cyneria.ligtv.entity.viewEntity.StatisticsAdapterItemType

/**
 * Statistic leader tables: a header per statistic, its first (pictured) entry, the other entries.
 * AD rows take no space.
 */
class StatisticsAdapter(
    private val onItemSelectedListener: (NavRequestCreator?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole by submitList and never changed in place.
     */
    private var items: List<StatisticsAdapterItem> = emptyList()

    fun submitList(list: List<StatisticsAdapterItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].statisticsAdapterItemType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // entries[viewType] undoes the ordinal from getItemViewType. The when names every entry,
        // so a new type needs a branch here.
        return when (StatisticsAdapterItemType.entries[viewType]) {
            StatisticsAdapterItemType.HEADER ->
                StatisticsHeaderViewHolder(ItemStatisticsHeaderBinding.inflate(inflater, parent, false))
            StatisticsAdapterItemType.FIRST_ITEM -> {
                // The binding is built with its constructor instead of inflate. The findViewById
                // arguments must therefore follow the order of the binding's constructor
                // parameters, or views land in the wrong fields. The cast fails if the layout's
                // root is not a ConstraintLayout.
                val v = inflater.inflate(R.layout.item_statistics_first_item, parent, false)
                StatisticsFirstItemViewHolder(
                    ItemStatisticsFirstItemBinding(
                        v as androidx.constraintlayout.widget.ConstraintLayout, v.findViewById(R.id.imgStatistics),
                        v.findViewById(R.id.leftContainer), v.findViewById(R.id.rightContainer), v.findViewById(R.id.labelView),
                        v.findViewById(R.id.valueView), v.findViewById(R.id.captionView), v.findViewById(R.id.detailView),
                        v.findViewById(R.id.extraView), v.findViewById(R.id.subExtraView), v.findViewById(R.id.dividerView)
                    ), onItemSelectedListener
                )
            }
            StatisticsAdapterItemType.NORMAL_ITEM -> {
                // This is the same hand-built binding for the normal row layout, which has
                // subValueView and no image. The argument order and the root cast carry the same
                // rules as above.
                val v = inflater.inflate(R.layout.item_statistics, parent, false)
                StatisticsNormalViewHolder(
                    ItemStatisticsBinding(
                        v as androidx.constraintlayout.widget.ConstraintLayout, v.findViewById(R.id.leftContainer),
                        v.findViewById(R.id.rightContainer), v.findViewById(R.id.labelView), v.findViewById(R.id.valueView),
                        v.findViewById(R.id.subValueView), v.findViewById(R.id.captionView), v.findViewById(R.id.detailView),
                        v.findViewById(R.id.extraView), v.findViewById(R.id.dividerView)
                    ), onItemSelectedListener
                )
            }
            // An AD row is a bare View with no content, so the row shows nothing. It also gets no
            // binding in onBindViewHolder.
            StatisticsAdapterItemType.AD -> object : RecyclerView.ViewHolder(View(parent.context)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // AD holders match no branch and are left unbound. Only the header learns its position.
        when (holder) {
            is StatisticsHeaderViewHolder -> holder.bindTo(items[position], position)
            is StatisticsFirstItemViewHolder -> holder.bindTo(items[position])
            is StatisticsNormalViewHolder -> holder.bindTo(items[position])
        }
    }
}
