package com.cyneria.ligtv.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  /**
   * The body is empty, so no members are injected here.
   */
  @Override
  public void injectMembers(BaseApplication instance) {
  }
}
