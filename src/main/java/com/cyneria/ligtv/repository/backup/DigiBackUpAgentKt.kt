/*
 * Holds the helper key and the preferences file name that the backup agent uses.
 */
@file:JvmName("DigiBackUpAgentKt")

package com.cyneria.ligtv.repository.backup

const val BACKUP_KEY = "backup_key"
const val BACKUP_SHARED_NAME = "backup_prefs"
