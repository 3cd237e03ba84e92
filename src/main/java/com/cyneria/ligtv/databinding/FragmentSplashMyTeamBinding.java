/*
 * Exposes six views of a team splash layout as public final fields: the root constraint layout,
 * two buttons, a progress bar, a tab strip and a pager. The subclass constructor resolves the
 * views and passes them in exactly this parameter order. Swapping two arguments of the same type,
 * such as the two buttons, would still compile but would bind the wrong view.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentSplashMyTeamBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout;

    public final MaterialButton btnPickTeam;

    public final MaterialButton secondButton;

    public final ProgressBar progressBar;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    public FragmentSplashMyTeamBinding(Object _bindingComponent, View _root,
        ConstraintLayout constraintLayout, MaterialButton btnPickTeam, MaterialButton secondButton,
        ProgressBar progressBar, TabLayout tabLayout, ViewPager2 viewPager) {
        super(_bindingComponent, _root, 0);
        this.constraintLayout = constraintLayout;
        this.btnPickTeam = btnPickTeam;
        this.secondButton = secondButton;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
