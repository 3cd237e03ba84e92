/*
 * Backs up and restores the backup_prefs SharedPreferences file through the platform backup
 * framework. onCreate registers one SharedPreferencesBackupHelper under BACKUP_KEY before calling
 * super, and BackupAgentHelper sends each backup and restore to the registered helpers. onBackup
 * and onRestoreFinished only call super; onRestore calls super first and then logs any entity left
 * in the stream.
 */
package com.cyneria.ligtv.repository.backup

import android.app.backup.BackupAgentHelper
import android.app.backup.BackupDataInput
import android.app.backup.BackupDataOutput
import android.app.backup.SharedPreferencesBackupHelper
import android.os.ParcelFileDescriptor
import android.util.Log
import java.nio.charset.Charset

class DigiBackUpAgent : BackupAgentHelper() {
    override fun onRestore(
        data: BackupDataInput?,
        appVersionCode: Long,
        newState: ParcelFileDescriptor?
    ) {
        // The helpers read the entities first; data can be read only once, so the loop below
        // finds none left. data must be non-null.
        super.onRestore(data, appVersionCode, newState)
        while (data!!.readNextHeader()) {
            val key = data.key
            val dataSize = data.dataSize

            // The buffer is sized from the header, so each entity is read whole in one call.
            val dataBuf = ByteArray(dataSize)
            data.readEntityData(dataBuf, 0, dataSize)

            Log.d("Backups", "restoring key $key")
            Log.d("Backups", "restoring data size $dataSize")
            // The bytes are decoded with the platform default charset only to log them.
            Log.d("Backups", "restoring data ${String(dataBuf, Charset.defaultCharset())}")
        }
    }

    override fun onBackup(
        oldState: ParcelFileDescriptor?,
        data: BackupDataOutput?,
        newState: ParcelFileDescriptor?
    ) {
        super.onBackup(oldState, data, newState)
    }

    override fun onCreate() {
        val helper =
            SharedPreferencesBackupHelper(this, BACKUP_SHARED_NAME)
        // The helper's entities are stored under this key, and a restore is matched to the helper
        // by the same key.
        addHelper(BACKUP_KEY, helper)

        super.onCreate()
    }

    override fun onRestoreFinished() {
        super.onRestoreFinished()
    }
}
