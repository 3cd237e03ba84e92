/*
 * Host fragment that owns the bottom navigation, app bar and toolbar that child screens set up
 * through BaseFragment. Subclasses supply the three views. Each show method makes a GONE view
 * visible, waits for its pre-draw so its height is known, then slides it in over the system long
 * animation time with a fast-out-slow-in curve. Navigation slides up from below, and the app bar
 * slides down from above.
 */
package com.cyneria.ligtv.base

import android.animation.ValueAnimator
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.databinding.ViewDataBinding
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.cyneria.ligtv.ui.custom.CustomDigiMaterialToolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView

abstract class NavigationAndToolbarFragment<DB : ViewDataBinding> : BaseFragment<DB>() {

    abstract fun getToolbar(): CustomDigiMaterialToolbar
    abstract fun getNavigationView(): BottomNavigationView
    abstract fun getAppbar(): AppBarLayout


    fun animateNavigationWithRatio(ratio: Float) {
        // A ratio of 1 shows the bar fully, and 0 pushes it down by its own height. For example,
        // height 200 and ratio 0.25 give translationY 150. The ratio is not clamped.
        getNavigationView().translationY = getNavigationView().height - (getNavigationView().height * ratio)
    }

    fun resetToolbar() {
        getToolbar().removeInflatedView()
    }

    fun showNavigationWithAnimation() {
        // A view that is already visible is left alone, so repeated calls do not restart the
        // animation.
        if (getNavigationView().visibility == View.GONE) {
            getNavigationView().visibility = View.VISIBLE
            // Height is 0 before layout, so the offset is computed in doOnPreDraw, after
            // measuring.
            getNavigationView().doOnPreDraw {
                val animator = ValueAnimator.ofFloat(0F, 1F).apply {
                    interpolator = FastOutSlowInInterpolator()
                    duration = resources.getInteger(android.R.integer.config_longAnimTime)
                        .toLong()
                    addUpdateListener { animation ->
                        val fraction = animation.animatedValue as Float
                        // At fraction 0 the bar is placed fully off-screen before it draws. For
                        // example, height 200 and fraction 0.5 give translationY 100.
                        if (fraction == 0F) {
                            it.translationY =
                                it.height.toFloat() // hide navigation view by sliding to bottom
                        } else {
                            it.visibility = View.VISIBLE
                            it.translationY = it.height - (fraction * it.height)
                        }
                    }
                }
                animator.start()
            }
        }
    }

    fun showToolbarWithAnimation() {
        if (getAppbar().visibility == View.GONE) {
            getAppbar().visibility = View.VISIBLE
            getAppbar().doOnPreDraw {
                val animator = ValueAnimator.ofFloat(0F, 1F).apply {
                    interpolator = FastOutSlowInInterpolator()
                    duration = resources.getInteger(android.R.integer.config_longAnimTime)
                        .toLong()
                    addUpdateListener { animation ->
                        val fraction = animation.animatedValue as Float
                        if (fraction == 0F) {
                            it.translationY =
                                -it.height.toFloat() // hide app bar by sliding above the top
                        } else {
                            // This is the navigation formula negated. Fraction 0.5 on a 160-pixel
                            // bar gives -80, halfway above its resting place.
                            it.translationY =
                                (it.height - (fraction * it.height)) * (-1)
                        }
                    }
                }
                animator.start()
            }
        }
    }
}
