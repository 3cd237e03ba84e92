/*
 * Joins exactly two parameters with the merge operator, so "a" and "b" give "a&b".
 */
package com.cyneria.ligtv.entity.networkEntity

class MultiParamObject(val param1: String, val param2: String) : IMultiParam {
    override fun convertToString(): String {
        return this.param1 +
            QUERY_STRING_MERGE_OPERATOR +
            this.param2
    }
}
