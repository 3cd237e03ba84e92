/*
 * Concrete binding whose MaterialCardView root sits in slot 0 and whose four listed views fill
 * slots 1 to 4. The constructor reorders them into the base class's button, container, title and
 * separator parameters. A single flag tracks pending work: it is set to 1 on construction and in
 * invalidateAll(), cleared by executeBindings(), and read by hasPendingBindings().
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class CustomPlayerOrganizationSelectionViewBindingImpl extends CustomPlayerOrganizationSelectionViewBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 4 are all kept by the constructor below. The 5 passed to mapBindings() counts them plus
        // root slot 0.
        sparseIntArray.put(2131362484, 1);
        sparseIntArray.put(2131362892, 2);
        sparseIntArray.put(2131362971, 3);
        sparseIntArray.put(2131361957, 4);
    }

    public CustomPlayerOrganizationSelectionViewBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private CustomPlayerOrganizationSelectionViewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 4 becomes button, slot 1 container, slot 2 titleText and slot 3 separator. The
        // table order and this argument order must change together.
        super(dataBindingComponent, view, (MaterialButton) bindings[4], (LinearLayout) bindings[1], (MaterialTextView) bindings[2], (View) bindings[3]);
        ((MaterialCardView) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Pending until executeBindings() zeroes the flags.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a rebind does here, as no variables are bound.
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                // Any nonzero flag reports pending work.
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Restores the constructor's pending state before scheduling the rebind.
            mDirtyFlags = 0x1L;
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
