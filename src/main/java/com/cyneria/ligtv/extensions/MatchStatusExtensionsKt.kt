/*
 * Picks the label shown for a match in a list: a status word, or otherwise the match's formatted
 * date.
 */
package com.cyneria.ligtv.extensions

import android.content.Context
import com.cyneria.ligtv.R
import com.cyneria.ligtv.entity.viewEntity.DateFormatTypes
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.LiteMatchStatus
import com.cyneria.ligtv.entity.viewEntity.toFormat

fun Context.getMatchStatusText(item: GrandAdapterItem): String {
    // Postponed, cancelled and decided statuses take a fixed string; any other status shows the
    // date in FORMAT_7, or an empty string when formatting yields null.
    return if (item.liteMatchStatus == LiteMatchStatus.postponed) {
        resources.getString(R.string.mtc_postponed)
    } else if (item.liteMatchStatus == LiteMatchStatus.cancelled) {
        resources.getString(R.string.mtc_cancelled)
    } else if (item.liteMatchStatus == LiteMatchStatus.decided) {
        resources.getString(R.string.mtc_watch)
    } else {
        "${item.date.toFormat(DateFormatTypes.FORMAT_7) ?: ""}"
    }
}
