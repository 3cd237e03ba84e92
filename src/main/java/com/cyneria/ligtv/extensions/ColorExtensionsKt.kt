package com.cyneria.ligtv.extensions

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton

fun MaterialButton.setButtonColor(@ColorRes colorRes : Int) {
    // The resource id must be resolved first; setBackgroundColor expects a color int.
    val color = ContextCompat.getColor(context, colorRes)
    setBackgroundColor(color)
}
