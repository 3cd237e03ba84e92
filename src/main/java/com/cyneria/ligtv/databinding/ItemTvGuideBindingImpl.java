/*
 * Binds a layout with a card root and two text views. The public constructor collects them with
 * mapBindings, and the private one casts them, hands the text views to ItemTvGuideBinding and
 * marks itself dirty. No variables are bound, so executeBindings only clears the flag set before
 * requestRebind.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.cyneria.ligtv.R;

public class ItemTvGuideBindingImpl extends ItemTvGuideBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // Slot 1 becomes titleView and slot 2 subtitleView; the second id comes from R
        // rather than a literal.
        viewIdMap.put(2131362942, 2);
        viewIdMap.put(R.id.tvTitle, 1);
    }

    public ItemTvGuideBindingImpl(DataBindingComponent component, View view) {
        // The array length of 3 covers slot 0 for the root plus the two mapped slots from
        // viewIdMap.
        this(component, view, mapBindings(component, view, 3, null, viewIdMap));
    }

    private ItemTvGuideBindingImpl(DataBindingComponent component, View view, Object[] views) {
        // views[1] is passed as titleView and views[2] as subtitleView, matching the slots in
        // viewIdMap; swapping the map values would swap the two fields.
        super(component, view, (MaterialTextView) views[1], (MaterialTextView) views[2]);
        ((MaterialCardView) views[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Marked dirty under the lock shared with executeBindings() and hasPendingBindings(), so hasPendingBindings() returns true until executeBindings()
            // resets it to 0.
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
        // Scheduling after the flag is written means the pending pass sees a nonzero flag.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
