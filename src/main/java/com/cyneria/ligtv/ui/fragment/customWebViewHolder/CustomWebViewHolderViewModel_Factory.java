/*
 * Creates CustomWebViewHolderViewModel, which needs no dependencies. create returns one shared
 * factory kept in InstanceHolder, and each get builds a fresh view model through newInstance.
 */
package com.cyneria.ligtv.ui.fragment.customWebViewHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomWebViewHolderViewModel_Factory implements Factory<CustomWebViewHolderViewModel> {
  @Override
  public CustomWebViewHolderViewModel get() {
    return newInstance();
  }

  public static CustomWebViewHolderViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomWebViewHolderViewModel newInstance() {
    return new CustomWebViewHolderViewModel();
  }

  // Under JVM class-initialisation rules, INSTANCE is built lazily and thread-safely the first
  // time create touches this holder.
  public static final class InstanceHolder {
    private static final CustomWebViewHolderViewModel_Factory INSTANCE = new CustomWebViewHolderViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
