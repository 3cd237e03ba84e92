/*
 * Declares the stored app settings: the auth token, the push token with its last success date, a
 * generated unique id, the favorite match ids, the selected team and a vote flag.
 */
package com.cyneria.ligtv.prefs

import unnamed.SelectedTeamParcelable

/**
 * Callers use this interface and not a storage class, so the backing store can be replaced without
 * changing them.
 */
interface AppPreferencesGateway {
    fun getToken(): String?
    fun setPushTokenLastSuccessDate(date: java.util.Date?)
    fun getUniqueId(): String?
    fun getUserId(): String
    fun clearToken()
    fun enableVoteId()
    fun addFavoriteMatch(matchId: Long)
    fun removeFavoriteMatch(matchId: Long)
    fun generateUniqueId(): String
    fun getFavoriteMatches(): java.util.ArrayList<Long>
    fun setToken(token: String)
    fun setSelectedTeam(team: SelectedTeamParcelable?)
    fun isVoteIdEnabled(): Boolean
    fun setPushToken(token: String)
    fun getPushToken(): String?
    fun getSelectedTeam(): SelectedTeamParcelable?
    fun getPushTokenLastSuccessDate(): java.util.Date?
}
