/*
 * A toolbar whose title area shows either the ImageView from custom_digi_toolbar or one layout the
 * caller picks. inflateCenterView swaps a layout in and hides the image, and removeInflatedView
 * takes it out and shows the image again, so at most one inflated view is attached at a time.
 */
package com.cyneria.ligtv.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.cyneria.ligtv.R
import com.google.android.material.appbar.MaterialToolbar

class CustomDigiMaterialToolbar @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null
) : MaterialToolbar(ctx, set, DEFAULT_STYLE_ATTR) {

    private val inflater by lazy { LayoutInflater.from(context) }
    /**
     * With attachToRoot true, inflate returns the toolbar itself, so the lookup searches the
     * toolbar. A layout without custom_toolbar_title throws here.
     */
    private val originalCenterView: ImageView =
        inflater.inflate(R.layout.custom_digi_toolbar, this, true)
            .findViewById(R.id.custom_toolbar_title)!!
    private var lastInflated: View? = null

    fun removeInflatedView() {
        originalCenterView.visibility = View.VISIBLE
        val view = lastInflated
        if (view != null) {
            removeView(view)
            lastInflated = null
        }
    }

    fun inflateCenterView(layoutId: Int): View {
        removeInflatedView()
        originalCenterView.visibility = View.GONE
        lastInflated = inflater.inflate(layoutId, this, false)
        addView(lastInflated)
        return lastInflated!!
    }

    companion object {
        const val DEFAULT_STYLE_ATTR = 0
    }
}
