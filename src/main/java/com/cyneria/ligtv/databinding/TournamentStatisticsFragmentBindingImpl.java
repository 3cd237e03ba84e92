package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the statistics layout: keeps the outer FrameLayout and passes the RecyclerView up.
 */
public class TournamentStatisticsFragmentBindingImpl extends TournamentStatisticsFragmentBinding {

    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        // Same key as the standings and videos bindings, mapped to slot 1 for the RecyclerView.
        viewIndexMap.put(2131362639, 1);
    }
    public final FrameLayout frameLayout;
    /**
     * Starts at -1L (all bits set), so b() is true even before the constructor stores 0x1L.
     */
    public long dirtyFlags = -1L;

    public TournamentStatisticsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 covers objs[0] and objs[1], the two slots read below.
        this(bindingComponent, root, ViewDataBinding.e(root, 2, viewIndexMap));
    }

    // Receives the views mapped once from the root layout.
    private TournamentStatisticsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, (RecyclerView) objs[1]);
        this.frameLayout = (FrameLayout) objs[0];
        this.frameLayout.setTag(null);
        h(root);
        synchronized(this) {this.dirtyFlags = 0x1L;}
        f();
    }

    @Override
    public final boolean b() {
        // Locked because Java does not guarantee an atomic read of a plain long.
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void a() {
        synchronized(this) {this.dirtyFlags = 0x0L;}
    }
}
