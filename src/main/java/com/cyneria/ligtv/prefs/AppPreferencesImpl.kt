/*
 * Keeps app settings in two SharedPreferences stores. The generated unique id goes to the backup
 * store, and each new id triggers a backup request. Everything else goes to the standard store.
 * Favorite matches are kept as one comma-joined string that is rebuilt on every change. The
 * selected team is kept as Gson JSON and turned back into an object when read.
 */
package com.cyneria.ligtv.prefs

import android.app.backup.BackupManager
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.cyneria.ligtv.di.qualifiers.BackupSharedPrefences
import com.cyneria.ligtv.di.qualifiers.StandartSharedPreferences
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import unnamed.GeneralUtils
import unnamed.SelectedTeamParcelable

/**
 * The two stores come from qualified Hilt bindings. Mixing them up would move the unique id out of
 * the store that takes part in backup.
 */
class AppPreferencesImpl @Inject constructor(
    @StandartSharedPreferences
    standardPreferences: SharedPreferences,
    @BackupSharedPrefences backupSharedPreferences: SharedPreferences,
    @ApplicationContext private val context: Context
) : AppPreferencesGateway {

    private val standardPrefs: SharedPreferences = standardPreferences
    private val backupPrefs: SharedPreferences = backupSharedPreferences

    /**
     * The BackupManager is built only on first use, which happens only when a new unique id is
     * generated.
     */
    private val backupManagerLazy = lazy { BackupManager(context) }
    private val backupManager get() = backupManagerLazy.value

    private val gson = Gson()

    override fun getToken(): String? {
        return standardPrefs.getString(KEY_TOKEN, null)
    }

    override fun setPushTokenLastSuccessDate(date: Date?) {
        standardPrefs.edit {
            putLong(KEY_PUSH_TOKEN_LAST_SUCCESS_DATE, date!!.time)
        }
    }

    /**
     * Returns null until generateUniqueId has stored an id.
     */
    override fun getUniqueId(): String? {
        return backupPrefs.getString(KEY_APP_UNIQUE_ID, null)
    }

    // The device's unique id identifies the user to the backend; empty until one is generated.
    override fun getUserId(): String = getUniqueId() ?: ""

    override fun clearToken() {
        standardPrefs.edit {
            remove(KEY_TOKEN)
        }
    }

    override fun enableVoteId() {
        standardPrefs.edit {
            putBoolean(KEY_VOTE_USERID, true)
        }
    }

    /**
     * The stored string usually starts with a comma, because addFavoriteMatch puts a comma before
     * each id. Empty pieces are skipped, so ",12,34" gives [12, 34], and nothing stored gives an
     * empty list.
     */
    override fun getFavoriteMatches(): ArrayList<Long> {
        val favoriteMatches = standardPrefs.getString(KEY_FAVORITE_MATCHES, null)
        val returnArray = ArrayList<Long>()

        favoriteMatches?.split(",")?.forEach {
            if (it.isNotEmpty()) returnArray.add(it.toLong())
        }

        return returnArray
    }

    /**
     * Drops every piece equal to the entry with one leading comma removed, so repeated copies all
     * go. The empty first piece survives the filter, so ",12,34" without "12" becomes ",34". When
     * nothing is stored, nothing is written.
     */
    override fun removeFavoriteMatch(matchId: Long) {
        val rawFavorites = standardPrefs.getString(KEY_FAVORITE_MATCHES, null)
        val matchIdEntry = GeneralUtils.concatLong(",", matchId)

        rawFavorites?.let {
            val newFavorites = rawFavorites.split(",")
                .filter { it != matchIdEntry.removePrefix(",") }
                .joinToString(",")

            standardPrefs.edit {
                putString(KEY_FAVORITE_MATCHES, newFavorites)
            }
        }
    }

    /**
     * Appends without checking for duplicates, so adding the same id twice stores it twice. The
     * first add on empty storage gives ",5". Once the split count reaches 100, the first piece
     * plus its comma is stripped. The count includes the empty piece before a leading comma, and
     * if that piece is empty only the leading comma goes.
     */
    override fun addFavoriteMatch(matchId: Long) {
        var rawFavorites = standardPrefs.getString(KEY_FAVORITE_MATCHES, "")

        if (!rawFavorites.isNullOrEmpty()) {
            if (rawFavorites.split(",").size >= 100) {
                val oldestMatch = rawFavorites.split(",").firstOrNull()
                if (oldestMatch != null) {
                    rawFavorites = rawFavorites.removePrefix("$oldestMatch,")
                }
            }
        }

        val newFavorites = rawFavorites + "," + matchId.toString()
        standardPrefs.edit {
            putString(KEY_FAVORITE_MATCHES, newFavorites)
        }
    }

    /**
     * Every call replaces any stored id. The commit is synchronous, so the value is on disk before
     * the backup system is told the data changed. Both the instance and the static package-name
     * form of dataChanged are called.
     */
    override fun generateUniqueId(): String {
        val randomUniqueId = UUID.randomUUID().toString()
        backupPrefs.edit(commit = true) {
            putString(KEY_APP_UNIQUE_ID, randomUniqueId)
        }

        backupManager.dataChanged()
        BackupManager.dataChanged(context.packageName)
        return randomUniqueId
    }

    override fun setToken(token: String) {
        standardPrefs.edit {
            putString(KEY_TOKEN, token)
        }
    }

    /**
     * Gson writes a null team as the text "null". Reading that back through getSelectedTeam also
     * gives null.
     */
    override fun setSelectedTeam(team: SelectedTeamParcelable?) {
        val json = gson.toJson(team)
        standardPrefs.edit {
            putString(KEY_FAVORITE_TEAM, json)
        }
    }

    override fun isVoteIdEnabled(): Boolean = standardPrefs.getBoolean(KEY_VOTE_USERID, false)

    override fun setPushToken(token: String) {
        standardPrefs.edit { putString(KEY_PUSH_TOKEN, token) }
    }

    override fun getPushToken(): String? = standardPrefs.getString(KEY_PUSH_TOKEN, null)

    /**
     * Returns null when no team has been stored.
     */
    override fun getSelectedTeam(): SelectedTeamParcelable? {
        val json = standardPrefs.getString(KEY_FAVORITE_TEAM, null)
        return if (json != null) {
            gson.fromJson(json, SelectedTeamParcelable::class.java)
        } else {
            null
        }
    }

    /**
     * The default of -1 marks "never set". Any value of zero or less reads as null, so a date at
     * epoch zero cannot be told apart from unset.
     */
    override fun getPushTokenLastSuccessDate(): Date? {
        val millis = standardPrefs.getLong(KEY_PUSH_TOKEN_LAST_SUCCESS_DATE, -1)
        return if (millis <= 0) {
            null
        } else {
            Date(millis)
        }
    }

    /**
     * These key strings name data already saved on devices. Renaming one makes the stored value
     * under the old key unreachable.
     */
    companion object {
        const val KEY_TOKEN = "key.token"
        const val KEY_APP_UNIQUE_ID = "uniqueId"
        const val KEY_FAVORITE_MATCHES = "key.favorite_matches"
        const val KEY_FAVORITE_TEAM = "key.selected_team"
        const val KEY_PUSH_TOKEN = "key.push.token"
        const val KEY_PUSH_TOKEN_LAST_SUCCESS_DATE = "key.push.token.last.success.date"
        const val KEY_VOTE_USERID = "key.vote_id"
    }
}
