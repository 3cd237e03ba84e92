/*
 * Lets one Function0 class stand for four captured calls, picked by switchIndex. Indexes 0 and 1
 * run DetailPageUseCase's video player item helpers, 2 runs WatchDetailPageUseCase's, and any
 * other index builds a paging source through AuthorDetailViewModel.
 */
package com.cyneria.ligtv.usecase;

import com.cyneria.ligtv.entity.viewEntity.NewsViewEntity;
import com.cyneria.ligtv.ui.fragment.author.authorDetail.AuthorDetailViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class PageDispatchFunction0 implements Function0 {
    public final int switchIndex;
    public final Object argument;
    public final Object receiver;

    /**
     * Parameter order is index, receiver, argument. The receiver is a List for indexes 0 to 2 and
     * an AuthorDetailViewModel otherwise. The argument is a NewsViewEntity or a String to match.
     */
    public PageDispatchFunction0(int i, Object obj, Object obj2) {
        this.switchIndex = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.switchIndex;
        Object obj = this.argument;
        Object obj2 = this.receiver;
        switch (i) {
            case 0: {
                return DetailPageUseCase.addVideoPlayerItem((List) obj2, (NewsViewEntity) obj);
            }
            case 1: {
                return DetailPageUseCase.addEmptyVideoPlayerItem((List) obj2, (NewsViewEntity) obj);
            }
            case 2: {
                return WatchDetailPageUseCase.addVideoPlayerItem((List) obj2, (NewsViewEntity) obj);
            }
            default:
        }
        return AuthorDetailViewModel.createPagingSource((AuthorDetailViewModel) obj2, (String) obj);
    }
}
