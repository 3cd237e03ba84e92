/*
 * Lets one Function1 class stand for three mappers chosen by switchIndex. Index 0 passes a
 * DataHolder.Success to the round highlight mapper, 1 to the team highlight mapper, and any other
 * index to the video list mapper; invoke returns that mapper's result.
 */
package com.cyneria.ligtv.usecase;

import com.cyneria.ligtv.entity.base.DataHolder;

import kotlin.jvm.functions.Function1;

public final class VideoDispatchFunction1 implements Function1 {
    public final int switchIndex;

    public VideoDispatchFunction1(int i) {
        this.switchIndex = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object mapSuccessToItem;
        // Each branch casts the argument to DataHolder.Success, so an argument of any other type
        // throws ClassCastException.
        switch (this.switchIndex) {
            case 0:
                mapSuccessToItem = TournamentVideoUseCase$getVideoHighlightByRound$2.mapSuccessToItem((DataHolder.Success) obj);
                break;
            case 1:
                mapSuccessToItem = TournamentVideoUseCase$getVideoHighlightByTeamId$2.mapSuccessToItem((DataHolder.Success) obj);
                break;
            default:
                mapSuccessToItem = VideoListUseCase$getVideoList$2.mapSuccessToItem((DataHolder.Success) obj);
                break;
        }
        return mapSuccessToItem;
    }
}
