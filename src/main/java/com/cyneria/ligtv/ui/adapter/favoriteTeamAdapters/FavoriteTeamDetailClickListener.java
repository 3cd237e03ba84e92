/*
 * Click listener that forwards every click, with the clicked view, to
 * FavoriteTeamDetailAdapter.navigateToPickTeam.
 */
package com.cyneria.ligtv.ui.adapter.favoriteTeamAdapters;

import android.view.View;

public final class FavoriteTeamDetailClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View view) {
      FavoriteTeamDetailAdapter.navigateToPickTeam(view);
   }
}
