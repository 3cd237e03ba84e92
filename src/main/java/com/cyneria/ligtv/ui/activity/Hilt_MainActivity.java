package com.cyneria.ligtv.ui.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.cyneria.ligtv.base.BaseActivity;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.util.Map;

/**
 * Base for MainActivity that holds its activity component and builds ViewModels through
 * HiltViewModelFactory.
 */
public abstract class Hilt_MainActivity<DB extends ViewDataBinding> extends BaseActivity<DB> implements
    GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_MainActivity() {
    super();
    // Registered in the constructor so injection happens early in onCreate; the cast fails unless
    // this is a MainActivity.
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

  /**
   * Double-checked locking: volatile makes the published manager visible, and the lock stops two
   * threads from each creating one.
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
    ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
    DefaultViewModelFactories.InternalFactoryFactory hiltInternalFactoryFactory =
        ((DefaultViewModelFactories.ActivityEntryPoint) EntryPoints.a(DefaultViewModelFactories.ActivityEntryPoint.class,
            this)).getHiltInternalFactoryFactory();
    ViewModelComponentBuilder viewModelComponentBuilder = hiltInternalFactoryFactory.b;
    Map hiltViewModelKeys = hiltInternalFactoryFactory.a;
    // ViewModels without a Hilt key fall back to the default factory passed here.
    return new HiltViewModelFactory(hiltViewModelKeys, defaultViewModelProviderFactory, viewModelComponentBuilder);
  }

  /**
   * Guarded by injected, so MainActivity's members are injected at most once even if the callback
   * fires again.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((MainActivity_GeneratedInjector) generatedComponent()).inject((MainActivity) this);
    }
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Without a component-hosting application the holder stays null, and onDestroy then does
    // nothing.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder holder = lazyComponentManager().b();
      savedStateHandleHolder = holder;
      // a is only assigned when both fields are null, and the second b check skips it if b was set
      // meanwhile.
      if (holder.b == null && holder.a == null) {
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        if (holder.b == null) {
          holder.a = defaultViewModelCreationExtras;
        }
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Dropping a stops the holder from keeping the extras from onCreate beyond this activity's
    // life.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a = null;
    }
  }
}
