package com.cyneria.ligtv.ui.fragment.liveScore

/**
 * Bundle key under which the selected match is passed as an argument.
 */
const val ARG_SELECTED_MATCH = "arg.selected.match"
