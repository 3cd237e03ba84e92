/*
 * Binds a FrameLayout root holding a RecyclerView. The public constructor gathers the two views
 * through mapBindings, and the private one stores them, tags the root with this binding and marks
 * it dirty. requestRebind later leads to executeBindings, which only resets the flag because
 * nothing is bound to variables.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class LiveScoreExpressionBindingImpl extends LiveScoreExpressionBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Holds views[0] of the mapBindings result as a typed field.
     */
    public final FrameLayout rootLayout;
    public long dirtyFlags = -1;

    static {
        // The RecyclerView's id goes to slot 1; the same literal appears in the other live score
        // bindings.
        viewIdMap.put(2131362642, 1);
    }

    public LiveScoreExpressionBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 2, null, viewIdMap));
    }

    private LiveScoreExpressionBindingImpl(DataBindingComponent component, View view, Object[] views) {
        super(component, view, (RecyclerView) views[1]);
        rootLayout = (FrameLayout) views[0];
        // Clears the root's plain tag, which mapBindings read while collecting views.
        rootLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Set dirty under the lock that executeBindings() and hasPendingBindings() share; hasPendingBindings() reports true until executeBindings() writes
            // 0.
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
