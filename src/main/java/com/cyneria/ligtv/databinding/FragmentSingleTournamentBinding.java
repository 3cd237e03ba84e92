/*
 * Exposes one FrameLayout of a tournament layout as a public final field, set once from the
 * subclass constructor; the binding observes no data objects because its local field count is 0.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentSingleTournamentBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;

    public FragmentSingleTournamentBinding(Object _bindingComponent, View _root,
        FrameLayout frameLayout) {
        super(_bindingComponent, _root, 0);
        this.frameLayout = frameLayout;
    }
}
