/*
 * Adds a share action to the options menu of a video fragment. Each time the menu is prepared,
 * shareButtonIsVisible decides whether the item is shown. Selecting the item opens a chooser that
 * sends titleAndUrl as plain text.
 */
package com.cyneria.ligtv.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.databinding.ViewDataBinding
import androidx.media3.common.util.UnstableApi
import com.cyneria.ligtv.ui.fragment.MenuItemsEnum

@OptIn(UnstableApi::class)
abstract class SharedBaseFragment<DB : ViewDataBinding> : VideoBaseFragment<DB>() {

    abstract val titleAndUrl: String
    abstract var shareButtonIsVisible: Boolean

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this call the fragment gets no menu callbacks, so the share item would never be
        // prepared or handled.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // All items, the share item included, then reach the superclass, whose result is returned.
        if (item.itemId == MenuItemsEnum.ACTION_SHARE.id) {
            val share = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, titleAndUrl)
                type = "text/plain"
            }
            // A null title leaves the chooser with the system's default heading.
            startActivity(Intent.createChooser(share, null))
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The ?. leaves menus without the share item untouched, and changes to
        // shareButtonIsVisible apply only the next time the menu is prepared.
        menu.findItem(MenuItemsEnum.ACTION_SHARE.id)?.isVisible = shareButtonIsVisible
    }
}
