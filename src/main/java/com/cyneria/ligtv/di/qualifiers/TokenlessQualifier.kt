/*
 * Qualifier for the OkHttp builder and client that lack TokenInterceptor.
 */
package com.cyneria.ligtv.di.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class TokenlessQualifier
