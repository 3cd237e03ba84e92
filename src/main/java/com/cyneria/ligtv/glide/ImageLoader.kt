/*
 * Declares the image-loading operations that GlideImageLoaderImpl implements and ImageHelper
 * forwards. Nullable URLs are passed straight through to the implementation.
 */
package com.cyneria.ligtv.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.target.AppWidgetTarget

interface ImageLoader {
    fun loadImageScaled(view: ImageView, url: String?, scaleType: ImageView.ScaleType)
    fun loadCircleImage(url: String?, imageView: ImageView)
    fun loadImage(url: String?, imageView: ImageView)
    fun loadImageAsync(view: View?, url: String?, callback: (Drawable) -> Unit)
    fun loadWidgetImage(context: Context, url: String?, target: AppWidgetTarget?)
}
