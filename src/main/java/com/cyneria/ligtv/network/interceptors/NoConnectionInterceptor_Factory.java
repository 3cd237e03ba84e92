package com.cyneria.ligtv.network.interceptors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for NoConnectionInterceptor. It holds no dependency providers, unlike the
 * repository factories.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoConnectionInterceptor_Factory implements Factory<NoConnectionInterceptor> {
  @Override
  public final NoConnectionInterceptor get() {
    throw null;
  }
}
