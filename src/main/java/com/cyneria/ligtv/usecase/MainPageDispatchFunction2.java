/*
 * Lets one Function2 class stand for fifteen two-argument calls, with the call chosen by the index
 * given at construction. invoke casts its first argument to DataHolder.Success and its second to
 * ComponentsItemViewEntity. It then passes both to one of the item-building static methods of
 * MainPageUseCase$getMainPageEntities$2 and returns that method's result unchanged. The index is
 * fixed for each instance, so an instance always builds the same kind of item.
 */
package com.cyneria.ligtv.usecase;

import com.cyneria.ligtv.entity.base.DataHolder;
import com.cyneria.ligtv.entity.viewEntity.ComponentsItemViewEntity;

import kotlin.jvm.functions.Function2;

public final class MainPageDispatchFunction2 implements Function2 {
    /**
     * Selects the target method: 0 to 13 map to the listed cases, and any other value, negative or
     * 14 and above, goes to photoGalleryWithBigNewsItem.
     */
    public final int switchIndex;

    public MainPageDispatchFunction2(int i) {
        this.switchIndex = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object fixtureWrapItem;
        // Every branch does the casts itself, so arguments of the wrong type throw
        // ClassCastException before any item method runs.
        switch (this.switchIndex) {
            case 0:
                fixtureWrapItem = MainPageUseCase$getMainPageEntities$2.fixtureWrapItem((DataHolder.Success) obj, (ComponentsItemViewEntity) obj2);
                break;
            case 1:
                fixtureWrapItem = MainPageUseCase$getMainPageEntities$2.comingSoonNewsItem((DataHolder.Success) obj, (ComponentsItemViewEntity) obj2);
                break;
            case 2:
                fixtureWrapItem = MainPageUseCase$getMainPageEntities$2.videoHighlightsItem((DataHolder.Success) obj, (ComponentsItemViewEntity) obj2);
                break;
            case 3:
                fixtureWrapItem = MainPageUseCase$getMainPageEntities$2.hitCountNewsItem((DataHolder.Success) obj, (ComponentsItemViewEntity) obj2);
                break;
            case 4:
                fixtureWrapItem = MainPageUseCase$getMainPageEntities$2.videoElementNewsItem((DataHolder.Success) obj, (ComponentsItemViewEntity) obj2);
                break;
            case 5:
                fixtureWrapItem = MainPageUseCase$getMainPageEntities$2.watchVideosItem((DataHolder.Success) obj, (ComponentsItemViewEntity) obj2);
                break;
            case 6:
                fixtureWrapItem = MainPageUseCase$getMainPageEntities$2.videoListItem((DataHolder.Success) obj, (ComponentsItemViewEntity) obj2);
                break;
            case 7:
                fixtureWrapItem = MainPageUseCase$getMainPageEntities$2.fixtureListItem((DataHolder.Success) obj, (ComponentsItemViewEntity) obj2);
                break;
            case 8:
                fixtureWrapItem = MainPageUseCase$getMainPageEntities$2.formulaOneFixtureItem((DataHolder.Success) obj, (ComponentsItemViewEntity) obj2);
                break;
            case 9:
                fixtureWrapItem = MainPageUseCase$getMainPageEntities$2.horizontalImageItem((DataHolder.Success) obj, (ComponentsItemViewEntity) obj2);
                break;
            case 10:
                fixtureWrapItem = MainPageUseCase$getMainPageEntities$2.goolOfWeekItem((DataHolder.Success) obj, (ComponentsItemViewEntity) obj2);
                break;
            case 11:
                fixtureWrapItem = MainPageUseCase$getMainPageEntities$2.bigNewsNewsItem((DataHolder.Success) obj, (ComponentsItemViewEntity) obj2);
                break;
            case 12:
                fixtureWrapItem = MainPageUseCase$getMainPageEntities$2.basicNewsItem((DataHolder.Success) obj, (ComponentsItemViewEntity) obj2);
                break;
            case 13:
                fixtureWrapItem = MainPageUseCase$getMainPageEntities$2.bigNewsNewsFeedItem((DataHolder.Success) obj, (ComponentsItemViewEntity) obj2);
                break;
            // Any index outside 0 to 13 ends here, for example 14 or -1. If a case 14 is added,
            // instances built with 14 stop reaching this method and reach the new one instead.
            default:
                fixtureWrapItem = MainPageUseCase$getMainPageEntities$2.photoGalleryWithBigNewsItem((DataHolder.Success) obj, (ComponentsItemViewEntity) obj2);
                break;
        }
        return fixtureWrapItem;
    }
}
