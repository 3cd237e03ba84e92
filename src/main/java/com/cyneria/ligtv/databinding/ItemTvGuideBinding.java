/*
 * Abstract data binding base holding a title and a subtitle MaterialTextView. The constructor
 * passes zero observed fields to ViewDataBinding and then stores both views.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ItemTvGuideBinding extends ViewDataBinding {
    public final MaterialTextView subtitleView;
    public final MaterialTextView titleView;
    public static final int defaultFlags = 0;

    public ItemTvGuideBinding(Object component, View view, MaterialTextView titleView, MaterialTextView subtitleView) {
        super(component, view, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
