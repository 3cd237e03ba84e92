/*
 * Adapts one Kotlin one-argument function to two fragment handlers. Kind 0 casts the argument to
 * LeaguePageLayoutViewEntity and passes it to onLeaguePageLoaded$lambda$4. Every other kind casts
 * it to List and passes it to updateToolbarTitle$lambda$5. Each handler's return value becomes the
 * result of invoke.
 */
package com.cyneria.ligtv.ui.fragment.tournament;

import com.cyneria.ligtv.entity.viewEntity.LeaguePageLayoutViewEntity;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Shared one-argument callback; kind selects which fragment handler runs.
public final class FragmentResultCallback implements Function1 {
   public final TournamentBaseFragment fragment;
   public final int kind;

   public FragmentResultCallback(TournamentBaseFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object p0) {
      int kind = this.kind;
      TournamentBaseFragment fragment = this.fragment;
      // The cast happens at the call, so an argument of the wrong type throws ClassCastException
      // before the handler runs.
      switch (kind) {
         case 0:
            return TournamentBaseFragment.onLeaguePageLoaded$lambda$4(fragment, (LeaguePageLayoutViewEntity) p0);
         default:
            return TournamentBaseFragment.updateToolbarTitle$lambda$5(fragment, (List) p0);
      }
   }
}
