/*
 * Supplies one fixed staff-title row whose layout carries all of its content, so nothing is bound
 * per position.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.R

class TeamStaffTitleAdapter : RecyclerView.Adapter<TeamStaffTitleAdapter.TeamStaffTitleViewHolder>() {

    override fun getItemCount() =
        1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TeamStaffTitleViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_team_staff_title, parent,
                false
            )
        )

    /**
     * Left empty because the inflated layout is static and nothing varies by position.
     */
    override fun onBindViewHolder(holder: TeamStaffTitleViewHolder, position: Int) {}

    inner class TeamStaffTitleViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
