/*
 * Connects MainActivity to Hilt's activity component. The constructor registers a listener that
 * calls inject() once a context exists. inject() lazily builds the component manager, casts its
 * component to the MainActivity injector and fills the activity's fields. onCreate takes the
 * saved-state holder from that same manager, and onDestroy clears it. The default ViewModel
 * factory is routed through Hilt.
 */
package com.cyneria.ligtv.ui.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.cyneria.ligtv.base.InflaterBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_MainActivity<DB extends ViewDataBinding> extends InflaterBindingActivity<DB> implements
    GeneratedComponentManagerHolder {
  /**
   * Written only under componentManagerLock. It is volatile so that the unlocked null check in
   * lazyComponentManager sees a fully published manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_MainActivity() {
    super();
    addOnContextAvailableListener(new Hilt_MainActivity$1((MainActivity) this));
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

  public final ActivityComponentManager lazyComponentManager() {
    // Double-checked locking: the second null check inside the lock stops two threads from each
    // creating a manager.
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a later context-available callback does not inject a
      // second time.
      injected = true;
      ((MainActivity_GeneratedInjector) generatedComponent()).inject((MainActivity) this);
    }
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // The holder setup is skipped when the application is not a Hilt component manager. In that
    // case savedStateHandleHolder stays null, which onDestroy checks for.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder holder = lazyComponentManager().getSavedStateHandleHolder();
      savedStateHandleHolder = holder;
      // The extras are only assigned while the holder has neither a handle nor extras.
      if (holder.isInvalid()) {
        holder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clearing stops the holder from keeping the extras from onCreate beyond this activity's
    // life.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
