/*
 * Wraps one scrollable child inside a ViewPager2 so that drags the child can still absorb along
 * the pager's axis stay with the child. On each intercepted event it looks for the nearest
 * ViewPager2 ancestor; with none, or a child that cannot scroll either way, it acts as a plain
 * FrameLayout. It never intercepts itself and only toggles requestDisallowInterceptTouchEvent up
 * the parent chain.
 */
package com.cyneria.ligtv.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.sign

class NestedScrollableHost(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    /**
     * Only the first child is checked.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    private fun canChildScroll(delta: Float, orientation: Int): Boolean {
        // The sign is negated because a positive finger delta moves content toward its start, so
        // delta 1f checks direction -1.
        val direction = -sign(delta).toInt()
        return when (orientation) {
            // Any orientation other than ViewPager2's horizontal and vertical throws.
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(direction) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun getParentViewPager(): ViewPager2? {
        // Climbs the parents until it reaches a ViewPager2 or a parent that is not a View.
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val vp = getParentViewPager() ?: return super.onInterceptTouchEvent(e)
        val orientation = vp.orientation

        if (!canChildScroll(-1f, orientation) && !canChildScroll(1f, orientation)) return super.onInterceptTouchEvent(e)

        if (e.action == MotionEvent.ACTION_DOWN) {
            downX = e.x
            downY = e.y
            // Keep the parents from intercepting from ACTION_DOWN on
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - downX
            val dy = e.y - downY
            val isHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            // Movement along the pager axis counts half. For example, on a horizontal pager dx 30
            // and dy 20 scale to 15 against 20, so the drag counts as perpendicular and ancestors
            // may intercept once 20 passes the slop.
            val scaledDx = kotlin.math.abs(dx) * if (isHorizontal) .5f else 1f
            val scaledDy = kotlin.math.abs(dy) * if (isHorizontal) 1f else .5f

            // Once past the touch slop, decide which axis owns the gesture
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                if (isHorizontal == (scaledDy > scaledDx)) {
                    // Hand the gesture to the ViewPager
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Keep the gesture while the child can still scroll in this direction
                    if (canChildScroll(if (isHorizontal) dx else dy, orientation)) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
