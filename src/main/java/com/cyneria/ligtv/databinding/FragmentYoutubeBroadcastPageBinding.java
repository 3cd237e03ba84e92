/*
 * Holds a FrameLayout and a list of a broadcast page layout as public final fields. The subclass
 * passes the FrameLayout first and the list second, and the binding observes no data objects.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentYoutubeBroadcastPageBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;

    public final RecyclerView recyclerView;

    public FragmentYoutubeBroadcastPageBinding(Object _bindingComponent, View _root,
        FrameLayout frameLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
    }
}
