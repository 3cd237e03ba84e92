/*
 * Abstract Room database subclass whose body declares no DAO accessors.
 */
package com.cyneria.ligtv.db

import androidx.room.RoomDatabase

abstract class MoviesDatabase : RoomDatabase() {
}
