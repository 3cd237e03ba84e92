/*
 * Pairs a value with a label; toString returns the label, which list widgets show as the item's
 * text.
 */
package com.cyneria.ligtv.ui.custom.spinner

class SpinnerKeyValueItem<T>(val item: T, val label: String) {
    override fun toString(): String {
        return this.label
    }
}
