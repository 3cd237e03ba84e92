/*
 * Implements ImageLoader with Glide, loading URLs into image views, a callback or an app widget.
 * The view-bound methods start a Glide request tied to the view's context, apply an optional
 * transform, and fade the result in over 300 ms. loadImageAsync instead hands the drawable to a
 * callback. loadWidgetImage loads a cropped bitmap with rounded corners into an AppWidgetTarget.
 */
package com.cyneria.ligtv.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.AppWidgetTarget
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class GlideImageLoaderImpl : ImageLoader {
    override fun loadImageScaled(view: ImageView, url: String?, scaleType: ImageView.ScaleType) {
        // Only FIT_CENTER, CENTER_CROP and CENTER_INSIDE map to a Glide transform; any other scale
        // type loads with default options.
        val options = when (scaleType) {
            ImageView.ScaleType.FIT_CENTER -> RequestOptions().fitCenter()
            ImageView.ScaleType.CENTER_CROP -> RequestOptions().centerCrop()
            ImageView.ScaleType.CENTER_INSIDE -> RequestOptions().centerInside()
            else -> RequestOptions()
        }
        Glide.with(view.context)
            .load(url)
            .apply(options)
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .into(view)
    }

    override fun loadCircleImage(url: String?, imageView: ImageView) {
        Glide.with(imageView.context)
            .load(url)
            .apply(RequestOptions.circleCropTransform())
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .into(imageView)
    }

    override fun loadImage(url: String?, imageView: ImageView) {
        Glide.with(imageView.context)
            .load(url)
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .into(imageView)
    }

    override fun loadImageAsync(view: View?, url: String?, callback: (Drawable) -> Unit) {
        // A null view means no load and no callback.
        if (view == null) return
        Glide.with(view).load(url).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                // The callback runs only when a drawable is ready, so a failed load never calls
                // it.
                callback(resource)
            }

            // Nothing happens on clear, so the caller is not told when the drawable it received is
            // cleared.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }


    override fun loadWidgetImage(context: Context, url: String?, target: AppWidgetTarget?) {
        Glide.with(context)
            .asBitmap()
            .load(url)
            .transform(
                CenterCrop(),
                RoundedCorners((20 * context.resources.displayMetrics.density).toInt())
            )
            .into(target!!)

    }
}
