/*
 * Base activity for WidgetConfigurationActivity that wires Hilt injection and ViewModel creation
 * into the BaseActivity lifecycle. The constructor registers a listener that calls inject once a
 * context exists, and inject fills the activity's fields through the lazily created activity
 * component, at most once. getDefaultViewModelProviderFactory sends ViewModel creation through
 * Hilt. onCreate hands the component manager's SavedStateHandleHolder its creation extras, and
 * onDestroy clears that holder.
 */
package com.cyneria.ligtv.widgets.ui.highlightWidgetConfiguration;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.cyneria.ligtv.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_WidgetConfigurationActivity<DB extends ViewDataBinding> extends BaseActivity<DB> implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  public Hilt_WidgetConfigurationActivity() {
    // Registering a listener, instead of injecting here, defers injection until the activity has a
    // context, which building the component depends on.
    addOnContextAvailableListener(new Hilt_WidgetConfigurationActivity$1((WidgetConfigurationActivity) this));
  }

  public GeneratedComponentManager componentManager() {
    return activityComponentManager();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory becomes the delegate, so ViewModels outside Hilt's key set are still
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that a repeated context-available callback does not inject the fields a
   * second time.
   */
  private boolean injected = false;

  public void inject() {
    if (!injected) {
      injected = true;
      WidgetConfigurationActivity_GeneratedInjector injector = (WidgetConfigurationActivity_GeneratedInjector) generatedComponent();
      WidgetConfigurationActivity activity = (WidgetConfigurationActivity) this;
      injector.injectWidgetConfigurationActivity(activity);
    }
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is only set up when the application hosts a Hilt component; otherwise
    // savedStateHandleHolder stays null and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder holder = activityComponentManager().getSavedStateHandleHolder();
      savedStateHandleHolder = holder;
      // Hand the creation extras to the holder while it has neither a handle nor extras yet
      if (holder.isInvalid()) {
        holder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Copies the field into a local so that the null check and clear act on the same reference.
    SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  // Lazily creates the component manager with double-checked locking
  public final ActivityComponentManager activityComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
