/*
 * Singleton-installed entry point that gives the root component one method for injecting a
 * BaseApplication.
 */
package com.cyneria.ligtv.base;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = BaseApplication.class
)
public interface BaseApplication_GeneratedInjector {
  /**
   * Hilt_BaseApplication calls this once, from onCreate, through the root component.
   */
  void inject(BaseApplication baseApplication);
}
