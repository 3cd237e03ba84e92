/*
 * Dagger factory for the Boolean key-set entry of YoutubeBroadcastPageViewModel. It holds no
 * state, so create hands out one shared instance kept in a nested holder class. get boxes the
 * constant from KeyModule.provide, whose value matters less than the key's presence.
 */
package com.cyneria.ligtv.ui.fragment.youtubeBroadcast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class YoutubeBroadcastPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static YoutubeBroadcastPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return YoutubeBroadcastPageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises INSTANCE on first use of this holder, giving lazy, thread-safe creation
   * without locks.
   */
  public static final class InstanceHolder {
    private static final YoutubeBroadcastPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YoutubeBroadcastPageViewModel_HiltModules_KeyModule_ProvideFactory();

    public static YoutubeBroadcastPageViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
