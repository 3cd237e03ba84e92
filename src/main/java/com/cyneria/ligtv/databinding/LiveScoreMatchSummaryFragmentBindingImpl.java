package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class LiveScoreMatchSummaryFragmentBindingImpl extends LiveScoreMatchSummaryFragmentBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final FrameLayout rootLayout;
    public long dirtyFlags = -1;

    static {
        // Slot 1 holds the swipe refresh layout and slot 2 the recycler view; the 3 below counts
        // these plus the root.
        viewIdMap.put(2131362626, 1);
        viewIdMap.put(2131362642, 2);
    }

    public LiveScoreMatchSummaryFragmentBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.e(view, 3, viewIdMap));
    }

    private LiveScoreMatchSummaryFragmentBindingImpl(DataBindingComponent component, View view, Object[] views) {
        super(component, view, (SwipeRefreshLayout) views[1], (RecyclerView) views[2]);
        // Root frame from slot 0, stored and its tag cleared.
        rootLayout = (FrameLayout) views[0];
        rootLayout.setTag(null);
        h(view);
        synchronized (this) {
            // Dirty under the lock shared with a() and b(); b() stays true until a() sets 0.
            dirtyFlags = 1L;
        }
        f();
    }

    @Override
    public final void a() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean b() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
}
