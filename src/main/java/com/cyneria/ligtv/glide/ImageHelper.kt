/*
 * Gives code a single global ImageLoader that forwards every call to the implementation held in
 * imageLoader. Because that field is lateinit, it must be set before any call, or the first call
 * throws. The nested entry point lets code obtain the app-wide ImageLoader binding from Hilt's
 * singleton component.
 */
package com.cyneria.ligtv.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.target.AppWidgetTarget
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

object ImageHelper : ImageLoader {
    lateinit var imageLoader: ImageLoader

    override fun loadImageScaled(view: ImageView, url: String?, scaleType: ImageView.ScaleType) {
        imageLoader.loadImageScaled(view, url, scaleType)
    }

    override fun loadCircleImage(url: String?, imageView: ImageView) {
        imageLoader.loadCircleImage(url, imageView)
    }

    override fun loadImage(url: String?, imageView: ImageView) {
        imageLoader.loadImage(url, imageView)
    }

    override fun loadImageAsync(view: View?, url: String?, callback: (Drawable) -> Unit) {
        imageLoader.loadImageAsync(view, url, callback)
    }

    override fun loadWidgetImage(context: Context, url: String?, target: AppWidgetTarget?) {
        imageLoader.loadWidgetImage(context, url, target)
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ImageHelperEntryPoint {
        fun imageLoader(): ImageLoader
    }
}
