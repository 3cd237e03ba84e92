package com.cyneria.ligtv.di.module;

import com.cyneria.ligtv.network.TokenApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_ProvideTokenServiceFactory implements Factory<TokenApi> {
    @Override
    public final TokenApi get() {
        throw null;
    }
}
