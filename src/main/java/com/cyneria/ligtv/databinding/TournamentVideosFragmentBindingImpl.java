package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the videos layout: keeps the outer FrameLayout and passes the RecyclerView up.
 */
public class TournamentVideosFragmentBindingImpl extends TournamentVideosFragmentBinding {

    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        // Slot 1 is cast to RecyclerView, so this key must stay on index 1.
        viewIndexMap.put(2131362639, 1);
    }
    public final FrameLayout frameLayout;
    public long dirtyFlags = -1L;

    public TournamentVideosFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 covers objs[0] and objs[1].
        this(bindingComponent, root, ViewDataBinding.e(root, 2, viewIndexMap));
    }

    // Receives the views mapped once from the root layout.
    private TournamentVideosFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, (RecyclerView) objs[1]);
        this.frameLayout = (FrameLayout) objs[0];
        this.frameLayout.setTag(null);
        h(root);
        // Bit 0x1 keeps b() true until a() clears the flags.
        synchronized(this) {this.dirtyFlags = 0x1L;}
        f();
    }

    @Override
    public final boolean b() {
        // Locked because a plain long read is not guaranteed atomic.
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void a() {
        synchronized(this) {this.dirtyFlags = 0x0L;}
    }
}
