/*
 * A contract for objects that can render themselves as one String.
 */
package com.cyneria.ligtv.entity.networkEntity

interface IMultiParam {
    fun convertToString(): String
}
