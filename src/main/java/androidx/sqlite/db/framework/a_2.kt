/*
 * Builds cursors for framework SQLite queries in one of two modes picked by a. When a is 0, b is a
 * SupportSQLiteQuery whose arguments are bound onto the compiled query before a plain SQLiteCursor
 * wraps it. Any other a means b is a four-argument function that builds the cursor itself.
 */
package androidx.sqlite.db.framework

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import kotlin.jvm.functions.Function4

class a_2(
    @JvmField val b: Any,
    @JvmField val a: Int
) : SQLiteDatabase.CursorFactory {
    override fun newCursor(
        database: SQLiteDatabase?,
        driver: SQLiteCursorDriver?,
        s: String?,
        query: SQLiteQuery?
    ): Cursor = when (a) {
        // The arguments are bound before the cursor is constructed, so the cursor sees them when
        // it runs the query. A null query throws here because of the !!.
        0 -> {
            (b as SupportSQLiteQuery).bindTo(FrameworkSQLiteProgram(query!!))
            SQLiteCursor(driver, s, query)
        }
        else -> (b as Function4<SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?, Cursor>)(
            database,
            driver,
            s,
            query
        )
    }
}
