/*
 * Draws one legend entry: a color swatch tinted from the entry's value, with the key's description
 * as its text.
 */
package com.cyneria.ligtv.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.obsalio.nmfcm.R
import com.cyneria.ligtv.entity.viewEntity.QualificationViewEntity

class LegendItemViewHolder(item: View) : RecyclerView.ViewHolder(item) {

    private val vColor: View = itemView.findViewById(R.id.vColor)!!
    private val tvLegendText: TextView = itemView.findViewById(R.id.tvLegendText)!!


    fun bind(entry : Map.Entry<QualificationViewEntity, String>) {
        // The value must be a color string that Color.parseColor accepts, such as "#RRGGBB".
        // Otherwise it throws IllegalArgumentException.
        DrawableCompat.setTint(vColor.background, Color.parseColor(entry.value))
        // A null description shows as empty text.
        tvLegendText.text = entry.key.description ?: ""
    }
}
