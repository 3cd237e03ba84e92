/*
 * Binds one session row of a formula one schedule. Start and end times arrive as text with a
 * whole-hour UTC offset. They are parsed, placed on today's date and converted to the device time
 * zone, then shown as a start and end pair. Tapping the play icon sends a navigation request
 * through matchSelectionListener and then calls the optional playClicked callback with a fixed
 * address. bindTo needs API 26 for java.time.
 */
package com.cyneria.ligtv.ui.adapter

import android.content.Context
import android.os.Build
import android.view.View

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.ItemFormulaFixtureBinding
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.FormulaOneScheduleViewEntity
import com.google.android.material.textview.MaterialTextView

import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.TimeZone

/**
 * [RecyclerView.ViewHolder] for displaying formula one fixture sessions of a gp
 */
class FormulaOneFixtureSessionViewHolder(
    val binding: ItemFormulaFixtureBinding,
    val context: Context,
    val matchSelectionListener: MatchSelectionListener? = null
) :
    RecyclerView.ViewHolder(binding.root) {

    private val sessionName: AppCompatTextView = binding.tvSessionName
    private val sessionStart: MaterialTextView = binding.tvGpStartTime
    private val sessionEnd: MaterialTextView = binding.tvGpEndTime
    private val viewLine: View = binding.viewLine


    @RequiresApi(Build.VERSION_CODES.O)
    fun bindTo(item: FormulaOneScheduleViewEntity, playClicked: ((String) -> Unit)? = null) {
        // A missing offset is treated as UTC+0. ZoneOffset.ofHours throws for values outside
        // -18..18, so the offset must stay in that range.
        val utcOffsetHours = (item.utc ?: 0)

        val utcZone = ZoneOffset.ofHours(utcOffsetHours)

        // Both time strings, including the "00:00" defaults, are parsed with this formatter's
        // pattern.
        val formatter: DateTimeFormatter = PlatformUtils.getTimeFormatter()

        val startTimeString = item.eventStart ?: "00:00"
        val endTimeString = item.eventEnd ?: "00:00"

        // Text that fails to parse becomes LocalTime.MIN (00:00), so a bad value never aborts the
        // bind.
        val startTime = try {
            LocalTime.parse(startTimeString, formatter)
        } catch (e: Exception) {
            LocalTime.MIN
        }

        val endTime = try {
            LocalTime.parse(endTimeString, formatter)
        } catch (e: Exception) {
            LocalTime.MIN
        }

        val startTimeUtc = OffsetTime.of(startTime, utcZone)
        val endTimeUtc = OffsetTime.of(endTime, utcZone)

        val userLocalTimeZone = ZoneId.of(TimeZone.getDefault().id)

        // Today's date is attached only so the device zone's offset for today applies. For
        // example, 14:00 at offset +3 on a device set to UTC becomes 11:00. Only the clock time is
        // shown afterwards, so a session shifted past midnight shows no date change.
        val startLocalTime = startTimeUtc.atDate(LocalDate.now())
            .atZoneSameInstant(userLocalTimeZone)

        val endLocalTime = endTimeUtc.atDate(LocalDate.now())
            .atZoneSameInstant(userLocalTimeZone)


        sessionName.text = item.session

        // The dash sits in the start view so the two views read as one range.
        sessionStart.text = "${startLocalTime.toLocalTime()} - "
        sessionEnd.text = "${endLocalTime.toLocalTime()}"

        // The listener is reassigned on every bind, so a recycled holder uses the playClicked
        // passed with its latest item.
        binding.ivPlay.setOnClickListener { handleItemClick(this, playClicked, it) }
    }

    /**
     * holder is always the calling instance. Navigation to the string-resource URL is requested
     * only when matchSelectionListener is set, and playClicked is invoked afterwards whether or
     * not that listener exists.
     */
    private fun handleItemClick(
        holder: FormulaOneFixtureSessionViewHolder,
        playClicked: ((String) -> Unit)?,
        view: View
    ) {
        holder.matchSelectionListener?.onNavigationClicked(
            NavRequestCreator.NavigateWithUrl(
                holder.binding.root.context.getString(R.string.formula_schedule_url)
            ).navRequest
        )
        playClicked?.let { fragmentlivePlay ->
            fragmentlivePlay("https://www.todtv.com.tr")
        }
    }
}
