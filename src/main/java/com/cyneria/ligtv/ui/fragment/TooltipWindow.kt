/*
 * Shows a popup tooltip for one content item, with its air date and a scrolling list of
 * modification dates, positioned against an anchor view. Each instance creates one PopupWindow and
 * one inflated content view and reuses them. showToolTip configures the popup, measures the
 * content to centre it horizontally on the anchor, shows it and fades the content in from
 * transparent over 400 ms. Running fades are tracked in the shared animationTags map under a key
 * built from the content view's hash code, so a repeated show cancels the earlier fade first.
 * updateNewsDate can be called again later to replace the date list.
 */
package com.cyneria.ligtv.ui.fragment

import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.animation.doOnEnd
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.R
import com.cyneria.ligtv.entity.viewEntity.DateFormatTypes
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.toFormat
import com.cyneria.ligtv.extensions.animationTags
import com.cyneria.ligtv.extensions.attachAnimator
import com.cyneria.ligtv.ui.adapter.TooltipAdapter
import java.util.Date

class TooltipWindow(private val ctx: Context, var item: GrandAdapterItem) {
    /**
     * Declared nullable but always constructed here, so isTooltipShown depends only on whether the
     * popup is currently showing.
     */
    private val tipWindow: PopupWindow? = PopupWindow(ctx)
    private val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    @SuppressLint("InflateParams")
    private val contentView: View = inflater.inflate(R.layout.tooltip_view, null)
    private var dateUpdateNews: ArrayList<Date>? = null
    private var rvTooltipAdapter: TooltipAdapter? = null

    fun isTooltipShown(): Boolean {
        return tipWindow != null && tipWindow.isShowing
    }

    fun showToolTip(anchor: View) {
        // Get screen size
        val windowManager = ctx.getSystemService(Context.WINDOW_SERVICE) as? WindowManager?
        val display: Display? = windowManager?.getDefaultDisplay()
        val size = Point()
        display?.getSize(size)

        val tipWindow = tipWindow!!
        tipWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        tipWindow.width = ViewGroup.LayoutParams.MATCH_PARENT

        tipWindow.apply {
            isOutsideTouchable = true
            isTouchable =true
            isFocusable = true
            // An empty bitmap drawable gives the popup a background alongside the outside-touch
            // and focus flags above.
            setBackgroundDrawable(BitmapDrawable())
            contentView = this@TooltipWindow.contentView
        }

        // Anchor position
        val anchorLoc = IntArray(2)
        // Screen coordinates are used because showAtLocation places the popup by absolute
        // position.
        anchor.getLocationOnScreen(anchorLoc)

        val anchorRect = Rect(anchorLoc[0], anchorLoc[1],
            anchorLoc[0] + anchor.width,
            anchorLoc[1] + anchor.height)
        val dateUpdateRecView: RecyclerView = contentView.findViewById(R.id.tooltip_rv)!!
        // UNSPECIFIED in both directions lets the content report its natural size before the popup
        // lays it out; the width drives the centring below.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val tooltipHeight = contentView.measuredHeight
        val tooltipWidth = contentView.measuredWidth
        // Show along the x center of the anchor
        val xPos = anchorRect.centerX() - tooltipWidth / 2
        // This is the anchor's vertical centre: top 500 and height 80 give bottom 580, and 580 -
        // 40 = 540.
        val yPos = anchorRect.bottom-anchorRect.height()/2

        // Hidden and fully transparent so the popup first appears empty and the fade starts from
        // 0.
        contentView.visibility = View.INVISIBLE
        contentView.alpha= 0f

            tipWindow.showAsDropDown(anchor)
            tipWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos)

        // Uses the same key that doOnEnd removes, so only a fade still running on this content
        // view is found and cancelled.
        val anim = animationTags[contentView.hashCode().toString() + ":fadeAnimation"] as ObjectAnimator?
        if (anim != null) {
            anim.cancel()
        }

        // Visibility and alpha were just reset above, so this condition holds on every call and
        // the fade always starts.
        if (contentView.visibility != View.VISIBLE || contentView.alpha != 1f) {
            contentView.visibility = View.VISIBLE
            val fadeAnim = ObjectAnimator.ofFloat(contentView, "alpha", 1f)
            fadeAnim.interpolator = AccelerateDecelerateInterpolator()
            fadeAnim.duration = 400
            // Animator end callbacks also fire after cancel, so the map entry is dropped whether
            // the fade finishes or is cancelled by a later show.
            fadeAnim.doOnEnd {
                animationTags.remove(contentView.hashCode().toString() + ":fadeAnimation")
            }
            fadeAnim.start()
            contentView.attachAnimator(fadeAnim)
        }

        // The layout manager is attached after the popup is shown; updateNewsDate then supplies
        // the adapter.
        dateUpdateRecView.layoutManager = LinearLayoutManager(ctx)
        val airDate: TextView = contentView.findViewById(R.id.airDate)!!
        airDate.text = item.airDate.toFormat(DateFormatTypes.FORMAT_4)
        // A null modifiedDates becomes an empty list, so the adapter always receives a list.
        updateNewsDate(item.modifiedDates?: emptyList())
    }

    fun updateNewsDate(news: List<Date>) {
        // Copies the input into a new ArrayList, so later changes to the caller's list don't reach
        // the adapter.
        dateUpdateNews = ArrayList(news)
        // A new adapter is built on every call and replaces the previous one on the recycler view
        // instead of updating it.
        rvTooltipAdapter = TooltipAdapter(dateUpdateNews!!)

        val dateRv: RecyclerView = contentView.findViewById(R.id.tooltip_rv)!!
        dateRv.adapter = rvTooltipAdapter
    }


}
