/*
 * Callback for the item a user picks in the selection sheet.
 */
package com.cyneria.ligtv.ui.fragment

import android.os.Parcelable

interface BottomSelectionFragmentListener<T : Parcelable> {
    fun onItemSelected(selectionItem: SelectionItem<T>)
}
