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
      // Kind 0 calls readArgLeagueName and every other kind calls readArgFromLiveScore.
      switch (kind) {
         case 0:
            return TournamentBaseFragment.readArgLeagueName(fragment);
         default:
            return TournamentBaseFragment.readArgFromLiveScore(fragment);
      }
   }
}
