/*
 * Exposes a single list of a video and gallery layout as a public final field. The subclass passes
 * the list in, and the local field count of 0 means nothing observable is watched.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentVideoAndGalleryPageBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public FragmentVideoAndGalleryPageBinding(Object _bindingComponent, View _root,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
}
