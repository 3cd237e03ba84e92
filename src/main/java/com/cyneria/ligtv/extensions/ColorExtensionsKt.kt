/*
 * Helpers that turn color resources and theme attributes into color ints for views.
 */
package com.cyneria.ligtv.extensions

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.color.MaterialColors

fun MaterialButton.setButtonColor(@ColorRes colorRes : Int) {
    // Resolved against the button's own context, so that context's theme and configuration apply.
    val color = ContextCompat.getColor(context, colorRes)
    setBackgroundColor(color)
}

/**
 * The theme's surface color, used for rows that are not highlighted.
 */
fun defaultBackgroundColor(context: Context): Int =
    MaterialColors.getColor(context, com.google.android.material.R.attr.colorSurface, Color.WHITE)

/**
 * Receiver form of defaultBackgroundColor; white is returned when the theme defines no
 * colorSurface.
 */
fun Context.getBackgroundColor(): Int = defaultBackgroundColor(this)
