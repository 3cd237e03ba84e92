package com.cyneria.ligtv.ui.adapter

interface OnChipSelectedListener {
    /**
     * selectedIndex is the position of the chosen chip.
     */
    fun onChipSelected(selectedIndex: Int)
}
