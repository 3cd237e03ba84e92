/*
 * Kotlin zero-argument function that evaluates one of four static lambda bodies on
 * FavoriteTeamSplashSelectionTeamsFragment, chosen by the case number given at construction, and
 * returns that body's result as an Object.
 */
package com.cyneria.ligtv.ui.fragment.favoriteTeam.splash;

import kotlin.jvm.functions.Function0;

public final class FavoriteTeamSplashSelectionTeamsFunction implements Function0 {
    // Selects which fragment lambda body this function evaluates.
    public final int caseId;
    public final FavoriteTeamSplashSelectionTeamsFragment fragment;

    public FavoriteTeamSplashSelectionTeamsFunction(FavoriteTeamSplashSelectionTeamsFragment favoriteTeamSplashSelectionTeamsFragment, int i) {
        this.caseId = i;
        this.fragment = favoriteTeamSplashSelectionTeamsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseId;
        FavoriteTeamSplashSelectionTeamsFragment favoriteTeamSplashSelectionTeamsFragment = this.fragment;
        // 0 maps to readSelectionModeArgument$lambda$0, 1 to createTeamsAdapter$lambda$2, 2 to
        // readRewriteIdArgument$lambda$1, and any other number to readLeagueNameArgument$lambda$4;
        // each body receives the stored fragment.
        switch (i) {
            case 0:
                return FavoriteTeamSplashSelectionTeamsFragment.readSelectionModeArgument$lambda$0(favoriteTeamSplashSelectionTeamsFragment);
            case 1:
                return FavoriteTeamSplashSelectionTeamsFragment.createTeamsAdapter$lambda$2(favoriteTeamSplashSelectionTeamsFragment);
            case 2:
                return FavoriteTeamSplashSelectionTeamsFragment.readRewriteIdArgument$lambda$1(favoriteTeamSplashSelectionTeamsFragment);
            default:
                return FavoriteTeamSplashSelectionTeamsFragment.readLeagueNameArgument$lambda$4(favoriteTeamSplashSelectionTeamsFragment);
        }
    }
}
