package com.cyneria.ligtv.di.qualifiers

import javax.inject.Qualifier

/**
 * Marks the OkHttp builder and client that add TokenInterceptor, used by CyneriaApi.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class WithTokenQualifier
