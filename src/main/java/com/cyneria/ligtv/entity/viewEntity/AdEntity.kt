/*
 * Wraps a single ad key; equality compares only that key.
 */
package com.cyneria.ligtv.entity.viewEntity

data class AdEntity(val key: String)
