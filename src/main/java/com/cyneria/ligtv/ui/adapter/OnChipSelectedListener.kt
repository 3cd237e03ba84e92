/*
 * Listener receiving the index of the selected chip; as a fun interface it can be given as a
 * lambda.
 */
package com.cyneria.ligtv.ui.adapter

fun interface OnChipSelectedListener {
    fun onChipSelected(selectedIndex: Int)
}
