/*
 * Supplies TokenInterceptor instances: create() wraps a TokenRepository provider, and each get()
 * resolves the repository at that moment and passes it through newInstance to the constructor.
 */
package com.cyneria.ligtv.network.interceptors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.cyneria.ligtv.repository.TokenRepository;

/**
 * Dagger factory for TokenInterceptor.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TokenInterceptor_Factory implements Factory<TokenInterceptor> {
  private final Provider<TokenRepository> tokenRepositoryProvider;

  public TokenInterceptor_Factory(Provider<TokenRepository> tokenRepositoryProvider) {
    this.tokenRepositoryProvider = tokenRepositoryProvider;
  }

  @Override
  public TokenInterceptor get() {
    // The repository is looked up on each call rather than held, so a new interceptor is built
    // each time and any sharing depends on how the provider is scoped.
    return newInstance(tokenRepositoryProvider.get());
  }

  public static TokenInterceptor_Factory create(Provider<TokenRepository> tokenRepositoryProvider) {
    return new TokenInterceptor_Factory(tokenRepositoryProvider);
  }

  public static TokenInterceptor newInstance(TokenRepository tokenRepository) {
    return new TokenInterceptor(tokenRepository);
  }
}
