/*
 * Binds a FrameLayout root with a SwipeRefreshLayout and a RecyclerView. mapBindings fills a
 * three-slot array from viewIdMap, and the private constructor casts each slot, tags the root with
 * this binding and marks it dirty. The requested rebind ends in executeBindings, which only clears
 * the flag because no variables are bound.
 */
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
        // Slot 1 becomes the SwipeRefreshLayout and slot 2 the RecyclerView; the second literal
        // matches the RecyclerView id used by the other live score bindings.
        viewIdMap.put(2131362626, 1);
        viewIdMap.put(2131362642, 2);
    }

    public LiveScoreMatchSummaryFragmentBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, null, viewIdMap));
    }

    private LiveScoreMatchSummaryFragmentBindingImpl(DataBindingComponent component, View view, Object[] views) {
        // The slot order here must match the map above, or these casts throw ClassCastException.
        super(component, view, (SwipeRefreshLayout) views[1], (RecyclerView) views[2]);
        rootLayout = (FrameLayout) views[0];
        rootLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Dirty under the lock shared with executeBindings() and hasPendingBindings(); hasPendingBindings() stays true until executeBindings() sets 0.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resetting to 1 makes hasPendingBindings return true until the scheduled
            // executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
