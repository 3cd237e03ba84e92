package com.cyneria.ligtv.repository.config

import java.util.Calendar
import java.util.Date

data class SavedConfigMetadata(
    val savedDate: Date?
) {
    // Saved data counts as fresh for 15 minutes.
    val isUseableByTime: Boolean
        get() = savedDate?.after(Calendar.getInstance().apply {
            // Saved at 10:00, it stays usable while now is before 10:15; a null date never is.
            add(Calendar.MINUTE, -15)
        }.time) ?: false
}
