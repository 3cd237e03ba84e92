/*
 * Exposes five views of a streaming layout as public final fields: a LinearLayout, two lists, a
 * tab strip and a pager. The subclass passes them in this order. Because the two RecyclerView
 * parameters share a type, their order alone decides which list each field holds.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentStreamingBaseBinding extends ViewDataBinding {
    public final LinearLayout linearLayout;

    public final RecyclerView recyclerView;

    public final RecyclerView secondRecyclerView;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    public FragmentStreamingBaseBinding(Object _bindingComponent, View _root,
        LinearLayout linearLayout, RecyclerView recyclerView,
        RecyclerView secondRecyclerView, TabLayout tabLayout, ViewPager2 viewPager) {
        super(_bindingComponent, _root, 0);
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
