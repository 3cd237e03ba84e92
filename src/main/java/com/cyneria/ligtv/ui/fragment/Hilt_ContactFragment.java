/*
 * Adds Hilt field injection to ContactFragment on top of BaseFragment. Attaching builds a context
 * wrapper once, then inject obtains the fragment component through a manager created on first use
 * and injects the subclass. Overridden getContext and onGetLayoutInflater expose wrapped contexts
 * tied to this fragment. A flag stops injection from running twice.
 */
package com.cyneria.ligtv.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.cyneria.ligtv.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * A fragment that injects the members of its super type.
 *
 * Use this fragment as a superclass for your fragments that require such injection.
 */
public abstract class Hilt_ContactFragment<DB extends ViewDataBinding> extends BaseFragment<DB> implements GeneratedComponentManagerHolder {
  /**
   * Shared by getContext and both onAttach overloads; built from the base context only once.
   */
  private ContextWrapper componentContext;

  /**
   * Taken from the same base context as the wrapper; true lets getContext return the wrapper even
   * when the base context is null.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  /**
   * Private lock object, so only getOrCreateComponentManager synchronises on it.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_ContactFragment() {
    super();
  }

  /**
   * Uses super.getContext() because this class's getContext calls back into this method and would
   * recurse.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Passes when no wrapper exists yet or when the earlier wrapper leads back to the same
    // activity; otherwise checkState throws.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // Can run along with the Activity overload for a single attach; the null check in
    // initializeComponentContext and the injected flag make the repeat a no-op.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }

    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context so views inflated through it get a context linked to this
    // fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  /**
   * {@inheritDoc}
   *
   * @return The component managed by this.
   */
  @Override
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return getOrCreateComponentManager();
  }

  /** Returns the Hilt ComponentManager for this Fragment, lazily creating it if needed. */
  public final FragmentComponentManager getOrCreateComponentManager() {
    if (componentManager == null) {
      // The second null check inside the lock keeps a thread that waited from replacing the
      // manager another thread just created.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // Flipped first, so the injector call happens once even if inject is entered again.
      injected = true;
      ContactFragment_GeneratedInjector injector = (ContactFragment_GeneratedInjector) generatedComponent();
      ContactFragment contactFragment = (ContactFragment) this;

      injector.injectContactFragment(contactFragment);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is layered over the superclass default so the fragment's view models can be
    // built by Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
