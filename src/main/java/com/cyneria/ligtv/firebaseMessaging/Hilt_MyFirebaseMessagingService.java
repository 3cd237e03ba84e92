/*
 * Gives the messaging service its Hilt component and injects the service once, on creation. The
 * first call to serviceComponentManager creates the single ServiceComponentManager for this
 * instance. Both componentManager and generatedComponent reach the component through that method.
 */
package com.cyneria.ligtv.firebaseMessaging;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base class of MyFirebaseMessagingService; it owns the service's Hilt component and injects the
 * service.
 */
public abstract class Hilt_MyFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a thread that sees a non-null value outside the lock also sees a fully built
   * manager.
   */
  private volatile ServiceComponentManager componentManager;

  public GeneratedComponentManager componentManager() {
    return serviceComponentManager();
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return serviceComponentManager().generatedComponent();
  }

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public void inject() {
    // The flag makes a second call do nothing, so the fields are set only once per instance.
    if (!injected) {
      injected = true;
      ((MyFirebaseMessagingService_GeneratedInjector) generatedComponent()).inject((MyFirebaseMessagingService) this);
    }
  }

  @Override
  @CallSuper
  public void onCreate() {
    // Injection runs before super.onCreate, so a subclass onCreate that calls super finds its
    // fields set once that call returns.
    inject();
    super.onCreate();
  }

  // Lazily creates the component manager with double-checked locking
  public final ServiceComponentManager serviceComponentManager() {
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
