/*
 * Binds a VideoBaseFragment and a fixed mode into a three-argument Kotlin function for goal video
 * events. Each call casts the stored fragment to the subtype the mode selects. It then forwards a
 * String, a GoalEventViewEntity and a Boolean to that subtype's static onGoalVideoEvent.
 */
package com.cyneria.ligtv.ui.fragment.goals;

import com.cyneria.ligtv.base.VideoBaseFragment;
import com.cyneria.ligtv.entity.viewEntity.GoalEventViewEntity;
import com.cyneria.ligtv.ui.fragment.liveScore.innerFragments.LiveScoreVideosFragment;

import kotlin.jvm.functions.Function3;

/** Goal video callback shared by video fragments; the mode selects the fragment type. */
public final class VideoBaseFragmentCallback implements Function3 {
    public final int mode;
    public final VideoBaseFragment fragment;

    public VideoBaseFragmentCallback(VideoBaseFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int mode = this.mode;
        VideoBaseFragment fragment = this.fragment;
        // Mode 0 requires a GoalsFragment; any other mode requires a LiveScoreVideosFragment, and
        // a fragment of the wrong subtype throws ClassCastException at the cast.
        switch (mode) {
            case 0:
                return GoalsFragment.onGoalVideoEvent((GoalsFragment) fragment, (String) obj, (GoalEventViewEntity) obj2, (Boolean) obj3);
            default:
                return LiveScoreVideosFragment.onGoalVideoEvent((LiveScoreVideosFragment) fragment, (String) obj, (GoalEventViewEntity) obj2, (Boolean) obj3);
        }
    }
}
