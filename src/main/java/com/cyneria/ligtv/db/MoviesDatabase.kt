package com.cyneria.ligtv.db

import androidx.room.g_2

/**
 * Abstract with an empty body, so only a subclass can be instantiated.
 */
abstract class MoviesDatabase : g_2() {
}
