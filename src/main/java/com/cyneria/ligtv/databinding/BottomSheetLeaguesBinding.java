/*
 * Abstract data binding that exposes a single RecyclerView and offers a static inflate() for its
 * layout.
 */
package com.cyneria.ligtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyneria.ligtv.R;

public abstract class BottomSheetLeaguesBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;
    public final RecyclerView recyclerView;

    public BottomSheetLeaguesBinding(Object obj, View view, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates the bottom_sheet_leagues layout through ViewDataBinding, using the app-wide default
     * binding component. When attachToRoot is true, the new view is added to root.
     */
    public static BottomSheetLeaguesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_leagues, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
