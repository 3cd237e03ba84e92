/*
 * Small view helpers for counter text and logo images, each also offered as a plain function.
 */
package com.cyneria.ligtv.extensions

import android.widget.ImageView
import android.widget.TextView
import com.cyneria.ligtv.glide.ImageHelper

/**
 * Shows "position/total", e.g. "3/7" for the third of seven items.
 */
fun TextView.setCounterText(position: Int, total: Int) {
    text = "$position/$total"
}

fun setCounter(textView: TextView, position: Int, total: Int) = textView.setCounterText(position, total)

/**
 * Loading, including a null url, is left to ImageHelper.
 */
fun loadLogo(url: String?, imageView: ImageView) = ImageHelper.loadImage(url, imageView)
