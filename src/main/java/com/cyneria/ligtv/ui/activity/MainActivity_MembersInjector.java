package com.cyneria.ligtv.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Sets no fields, so calling this on any MainActivity has no effect.
   */
  @Override
  public void injectMembers(MainActivity instance) {
  }
}
