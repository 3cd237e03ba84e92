/*
 * Builds SubMenuViewModel objects, which take no constructor arguments. Because the factory needs
 * no providers, create() reuses one instance from InstanceHolder, while each get() still makes a
 * new view model.
 */
package com.cyneria.ligtv.ui.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubMenuViewModel_Factory implements Factory<SubMenuViewModel> {
  /**
   * Each call goes through newInstance(), so every request returns a separate SubMenuViewModel.
   */
  @Override
  public SubMenuViewModel get() {
    return newInstance();
  }

  public static SubMenuViewModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static SubMenuViewModel newInstance() {
    return new SubMenuViewModel();
  }

  /**
   * INSTANCE is created once, on first initialization of this holder, and is shared by all
   * create() callers.
   */
  public static final class InstanceHolder {
    private static final SubMenuViewModel_Factory INSTANCE = new SubMenuViewModel_Factory();

    public static SubMenuViewModel_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
