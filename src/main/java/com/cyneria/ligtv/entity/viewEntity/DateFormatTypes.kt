/*
 * Pattern strings passed to SimpleDateFormat by the date extensions in this package.
 */
package com.cyneria.ligtv.entity.viewEntity

enum class DateFormatTypes(val value: String) {
    FORMAT_1(value = "d MMMM, EE"),
    FORMAT_2(value = "d MMMM EE"),
    FORMAT_3(value = "d MMMM EE HH:mm"),
    FORMAT_4(value = "d MMMM EE, HH:mm"),
    FORMAT_5(value = "d MMMM yyyy"),
    /**
     * Month and day are not zero-padded, so 5 March 2024 formats as 2024-3-5.
     */
    FORMAT_6(value = "yyyy-M-d"),
    FORMAT_7(value = "HH:mm"),
    FORMAT_8(value = "d MMMM, EEEE"),
    FORMAT_9(value = "d MMMM yyyy, HH:mm"),
    FORMAT_10(value = "d MMMM yyyy, EEEE, HH:mm"),
    FORMAT_11(value = "d MMMM EEEE, yyyy"),
    /**
     * 'T' and 'Z' are quoted literals, so they print as-is and are not read as a time zone.
     */
    FORMAT_12(value = "yyyy-MM-dd'T'HH:mm:ss'Z'"),
    FORMAT_13(value = "MMMM yyyy"),
    FORMAT_14(value = "d MMM")
}
