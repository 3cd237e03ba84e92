/*
 * Qualifier for the base URL string passed to TokenApi's Retrofit.
 */
package com.cyneria.ligtv.di.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BaseUrlTokenQualifier
