package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the team staff binding. It declares no view fields of its own.
 */
public abstract class ItemGrandTeamStaffBinding extends ViewDataBinding {
  /**
   * The local field count is passed straight to ViewDataBinding; the Impl always passes 0.
   */
  public ItemGrandTeamStaffBinding(int _localFieldCount, View _root, Object _bindingComponent) {
    super(_localFieldCount, _root, _bindingComponent);
  }
}
