/*
 * Adds an options menu whose edit, live and save items subclasses toggle. Only the edit choice is
 * stored, so it survives when the menu is rebuilt.
 */
package com.cyneria.ligtv.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.cyneria.ligtv.ui.fragment.MenuItemsEnum

abstract class EditBaseFragment<DB : ViewDataBinding> : BaseFragment<DB>() {

    /**
     * Setting the menu reapplies the stored edit visibility, so a setEditButton call made before
     * the menu existed takes effect once the menu arrives.
     */
    var menu: Menu? = null
        set(value) {
            field = value
            setEditButton(editButtonVisibility)
        }
    private var editButtonVisibility = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        this.menu = menu
        // The live item is hidden every time the menu is prepared, which overrides any earlier
        // setLiveButton(true).
        setLiveButton(false)
    }

    fun setEditButton(visibility: Boolean) {
        editButtonVisibility = visibility
        menu?.findItem(MenuItemsEnum.ACTION_EDIT.id)?.isVisible = editButtonVisibility
    }

    fun setLiveButton(visibility: Boolean) {
        // Live and save visibility are not stored, so calls made while menu is null are lost.
        menu?.findItem(MenuItemsEnum.ACTION_LIVE.id)?.isVisible = visibility
    }

    fun setSaveButton(visibility: Boolean) {
        menu?.findItem(MenuItemsEnum.ACTION_SAVE.id)?.isVisible = visibility
    }

}
