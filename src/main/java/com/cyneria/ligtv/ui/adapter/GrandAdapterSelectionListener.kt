package com.cyneria.ligtv.ui.adapter

import android.view.ViewGroup
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.player.CustomPlayerView

/**
 * Open class with empty bodies, so a subclass overrides only the callbacks it needs.
 */
interface GrandAdapterSelectionListener {

    open fun onItemSelected(data: GrandAdapterItem){
        //Left blank on purpose.
    }
    open fun onNavigationAction(navRequestCreator: NavRequestCreator){
        //Left blank on purpose.
    }
    open fun onFullScreenClicked(playerView: CustomPlayerView, playerViewContainer: ViewGroup){
        //Left blank on purpose.
    }
}
