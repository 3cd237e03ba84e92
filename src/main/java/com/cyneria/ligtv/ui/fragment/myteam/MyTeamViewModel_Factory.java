/*
 * Builds MyTeamViewModel through its no-argument constructor, and hands out one shared factory
 * object.
 */
package com.cyneria.ligtv.ui.fragment.myteam;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyTeamViewModel_Factory implements Factory<MyTeamViewModel> {
  @Override
  public MyTeamViewModel get() {
    // A new view model is built on every call; nothing is cached here.
    return newInstance();
  }

  public static MyTeamViewModel_Factory create() {
    // InstanceHolder sets its field when first loaded, so every create call returns the same
    // factory.
    return InstanceHolder.INSTANCE;
  }

  public static MyTeamViewModel newInstance() {
    return new MyTeamViewModel();
  }

  public static final class InstanceHolder {
    private static final MyTeamViewModel_Factory INSTANCE = new MyTeamViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
