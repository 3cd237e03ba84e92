package com.cyneria.ligtv.di.module;

import com.cyneria.ligtv.network.CyneriaApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_ProvideApiServiceFactory implements Factory<CyneriaApi> {
    @Override
    public final CyneriaApi get() {
        throw null;
    }
}
