/*
 * Qualifier that selects the backup SharedPreferences file over the default preferences.
 */
package com.cyneria.ligtv.di.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BackupSharedPrefences
