/*
 * Owns the application's root Hilt component and injects the application before
 * Application.onCreate runs. componentManager builds SingletonC through its supplier on first
 * request and returns the same instance afterwards. generatedComponent and onCreate both go
 * through it, so injection and later lookups share one component.
 */
package com.cyneria.ligtv.base;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_BaseApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Set before inject runs, so a repeated onCreate on the same instance does not inject twice.
   */
  public boolean injected = false;

  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public final Object get() {
          // Wraps this application so that bindings for the application context resolve to it.
          ApplicationContextModule module = new ApplicationContextModule(Hilt_BaseApplication.this);
          return DaggerBaseApplication_HiltComponents_SingletonC.builder()
              .applicationContextModule(module)
              .build();
        }
      });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      // The cast requires this object to be a BaseApplication, or a ClassCastException is thrown.
      injected = true;
      ((BaseApplication_GeneratedInjector) componentManager.generatedComponent()).inject(((BaseApplication) this));
    }
    super.onCreate();
  }
}
