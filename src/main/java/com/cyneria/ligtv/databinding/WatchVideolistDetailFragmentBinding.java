/*
 * Abstract data binding base that holds the layout's single Container view in a public final
 * field, assigned once from the view its subclass constructor passes in.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import im.ene.toro.widget.Container;

public abstract class WatchVideolistDetailFragmentBinding extends ViewDataBinding {

    public final Container playerContainer;

    public WatchVideolistDetailFragmentBinding(Object bindingComponent, View root, Container playerContainer) {
        super(bindingComponent, root, 0);
        this.playerContainer = playerContainer;
    }
}
