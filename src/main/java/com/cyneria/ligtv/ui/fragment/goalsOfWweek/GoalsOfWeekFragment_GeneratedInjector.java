/*
 * Hilt entry point installed in the fragment component; the graph uses its single method to inject
 * fields into a GoalsOfWeekFragment instance.
 */
package com.cyneria.ligtv.ui.fragment.goalsOfWweek;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = GoalsOfWeekFragment.class
)
public interface GoalsOfWeekFragment_GeneratedInjector {
  void injectGoalsOfWeekFragment(GoalsOfWeekFragment goalsOfWeekFragment);
}
