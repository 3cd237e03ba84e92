/*
 * Joins the list items with the merge operator, and a null list yields an empty string.
 */
package com.cyneria.ligtv.entity.networkEntity

class MultiParamObjectWithList(private val list: List<String>?) : IMultiParam {
    override fun convertToString(): String {
        return list?.joinToString(separator = QUERY_STRING_MERGE_OPERATOR) ?: ""
    }
}
