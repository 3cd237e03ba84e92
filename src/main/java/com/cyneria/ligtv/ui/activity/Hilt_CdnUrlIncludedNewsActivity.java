package com.cyneria.ligtv.ui.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.cyneria.ligtv.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base for CdnUrlIncludedNewsActivity that owns its activity component and sends ViewModel
 * creation through HiltViewModelFactory.
 */
public abstract class Hilt_CdnUrlIncludedNewsActivity<DB extends ViewDataBinding> extends BaseActivity<DB> implements
    GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_CdnUrlIncludedNewsActivity() {
    super();
    // Injection is hooked to the context-available callback so it runs early in onCreate; the cast
    // requires this object to be a CdnUrlIncludedNewsActivity.
    addOnContextAvailableListener(new Hilt_CdnUrlIncludedNewsActivity$1((CdnUrlIncludedNewsActivity) this));
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  /**
   * Creates a new {@link ActivityComponentManager} object.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  /**
   * Double-checked locking: the volatile field publishes the manager to other threads, and the
   * lock ensures only one manager is ever created.
   */
  public final ActivityComponentManager lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is passed in as the fallback for ViewModels without a Hilt key.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag makes a repeated context callback harmless; the component is looked up at most once
    // per instance.
    if (!injected) {
      injected = true;
      // The injector has no members to inject; the casts only check the component and activity types.
      CdnUrlIncludedNewsActivity_GeneratedInjector injector =
          (CdnUrlIncludedNewsActivity_GeneratedInjector) generatedComponent();
      CdnUrlIncludedNewsActivity activity = (CdnUrlIncludedNewsActivity) this;
      injector.injectCdnUrlIncludedNewsActivity(activity);
    }
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // The holder is only set when the application hosts a component; otherwise
    // savedStateHandleHolder stays null and onDestroy skips it.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder holder = lazyComponentManager().getSavedStateHandleHolder();
      savedStateHandleHolder = holder;
      // The extras are set only when neither the handle nor the extras are set yet, so an
      // existing value is never overwritten.
      if (holder.isInvalid()) {
        holder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clearing keeps the holder from retaining the extras assigned in onCreate after this
    // activity is destroyed.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
