/*
 * Abstract ViewDataBinding base with no view fields of its own; its constructor hands the binding
 * component, root view and local field count unchanged to ViewDataBinding.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemGrandTeamStaffBinding extends ViewDataBinding {
  public ItemGrandTeamStaffBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
