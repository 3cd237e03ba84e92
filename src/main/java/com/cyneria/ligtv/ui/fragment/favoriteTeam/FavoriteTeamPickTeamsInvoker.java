/*
 * Wraps a fragment and an index so that one Kotlin no-argument function type can stand for any of
 * four static calls on that fragment.
 */
package com.cyneria.ligtv.ui.fragment.favoriteTeam;

import kotlin.jvm.functions.Function0;

// Calls one of the fragment's static initializers, chosen by lambdaId.
public final class FavoriteTeamPickTeamsInvoker implements Function0 {
   public final int lambdaId;
   public final FavoriteTeamPickTeamsFragment fragment;

   public FavoriteTeamPickTeamsInvoker(FavoriteTeamPickTeamsFragment fragment, int lambdaId) {
      super();
      this.lambdaId = lambdaId;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // Ids 0, 1 and 2 select explicit cases; every other value falls to readLeagueName, so
      // lambdaId 7, like 3, returns the league name.
      switch(this.lambdaId) {
      case 0:
         return FavoriteTeamPickTeamsFragment.readSelectionMode(this.fragment);
      case 1:
         return FavoriteTeamPickTeamsFragment.createTeamsAdapter(this.fragment);
      case 2:
         return FavoriteTeamPickTeamsFragment.readRewriteId(this.fragment);
      default:
         return FavoriteTeamPickTeamsFragment.readLeagueName(this.fragment);
      }
   }
}
