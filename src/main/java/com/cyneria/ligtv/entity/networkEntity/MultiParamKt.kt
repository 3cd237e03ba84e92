/*
 * Separator used when joining query parameters into one query string.
 */
@file:JvmName("MultiParamKt")

package com.cyneria.ligtv.entity.networkEntity

const val QUERY_STRING_MERGE_OPERATOR : String = "&"
