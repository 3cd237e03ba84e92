package com.cyneria.ligtv.ui.fragment.tournament;

import kotlin.jvm.functions.Function0;

// Shared no-argument callback; kind selects which fragment handler runs.
public final class FragmentActionCallback implements Function0 {
   public final TournamentBaseFragment fragment;
   public final int kind;

   public FragmentActionCallback(TournamentBaseFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      TournamentBaseFragment fragment = this.fragment;
      // Kind 0 returns argLeagueName and every other kind returns argFromLiveScore.
      switch (kind) {
         case 0:
            return fragment.getArgLeagueName();
         default:
            return fragment.getArgFromLiveScore();
      }
   }
}
