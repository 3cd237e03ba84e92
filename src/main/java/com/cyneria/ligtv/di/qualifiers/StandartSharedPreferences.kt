/*
 * Qualifier for the app's default SharedPreferences, as opposed to the backup file.
 */
package com.cyneria.ligtv.di.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class StandartSharedPreferences
