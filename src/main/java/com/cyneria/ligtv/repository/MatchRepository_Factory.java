/*
 * Creates MatchRepository instances from two dependencies, a CyneriaApi and a Moshi instance, both
 * supplied through providers kept since create(). get() resolves them and passes them to
 * newInstance in the order api, moshi.
 */
package com.cyneria.ligtv.repository;

import com.cyneria.ligtv.network.CyneriaApi;
import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MatchRepository_Factory implements Factory<MatchRepository> {
  private final Provider<CyneriaApi> apiProvider;

  // Moshi provider; its value is passed as the second constructor argument.
  private final Provider<Moshi> moshiProvider;

  public MatchRepository_Factory(Provider<CyneriaApi> apiProvider,
      Provider<Moshi> moshiProvider) {
    this.apiProvider = apiProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public MatchRepository get() {
    // Both providers are read at call time, and a new repository results on each call.
    return newInstance(apiProvider.get(), moshiProvider.get());
  }

  public static MatchRepository_Factory create(Provider<CyneriaApi> apiProvider,
      Provider<Moshi> moshiProvider) {
    return new MatchRepository_Factory(apiProvider, moshiProvider);
  }

  public static MatchRepository newInstance(CyneriaApi api, Moshi moshi) {
    return new MatchRepository(api, moshi);
  }
}
