package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the standings layout. The root LinearLayout has its tag cleared but is not kept as a
 * field.
 */
public class TournamentStandingFragmentBindingImpl extends TournamentStandingFragmentBinding {

    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        // Slot 1 is cast to RecyclerView below, so this key must stay on index 1.
        viewIndexMap.put(2131362639, 1);
    }
    public long dirtyFlags = -1L;

    public TournamentStandingFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 covers objs[0] and objs[1], both read below.
        this(bindingComponent, root, ViewDataBinding.e(root, 2, viewIndexMap));
    }

    // Receives the views mapped once from the root layout.
    private TournamentStandingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, (RecyclerView) objs[1]);
        ((LinearLayout)objs[0]).setTag(null);
        h(root);
        // Only bit 0x1 is set, so b() stays true until a() clears it.
        synchronized(this) {this.dirtyFlags = 0x1L;}
        f();
    }

    @Override
    public final boolean b() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void a() {
        // After this, b() returns false.
        synchronized(this) {this.dirtyFlags = 0x0L;}
    }
}
