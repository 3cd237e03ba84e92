/*
 * Builds the TokenInterceptor from a TokenRepository; the interceptor goes into
 * NetworkModule_ProvideOkHttpBuilderFactory, the builder for the WithTokenQualifier client, and
 * not into the tokenless builder.
 */
package com.cyneria.ligtv.di.module;

import com.cyneria.ligtv.network.interceptors.TokenInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.cyneria.ligtv.repository.TokenRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_ProvideTokenIntercepterFactory implements Factory<TokenInterceptor> {
    /**
     * The repository provider is resolved at each get(), so no repository is fetched until the
     * interceptor is first requested.
     */
    private final Provider<TokenRepository> tokenRepositoryProvider;

    public NetworkModule_ProvideTokenIntercepterFactory(Provider<TokenRepository> tokenRepositoryProvider) {
        this.tokenRepositoryProvider = tokenRepositoryProvider;
    }

    @Override
    public TokenInterceptor get() {
        return provideTokenIntercepter(tokenRepositoryProvider.get());
    }

    public static NetworkModule_ProvideTokenIntercepterFactory create(Provider<TokenRepository> tokenRepositoryProvider) {
        return new NetworkModule_ProvideTokenIntercepterFactory(tokenRepositoryProvider);
    }

    /**
     * Passes the repository straight to NetworkModule and rejects a null interceptor with a
     * NullPointerException.
     */
    public static TokenInterceptor provideTokenIntercepter(TokenRepository tokenRepository) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTokenIntercepter(tokenRepository));
    }
}
