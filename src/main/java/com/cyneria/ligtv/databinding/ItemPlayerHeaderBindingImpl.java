/*
 * Concrete binding for the player header. The public constructor has mapBindings fill a 17-slot
 * array from sViewsWithIds, which assigns slots 1 to 16. The private constructor casts twelve of
 * those slots into the base class fields and treats slot 0 as the root MaterialCardView.
 * mDirtyFlags, read and written under this object's lock, holds the rebind state. Construction and
 * invalidateAll() set it to 1 and request a rebind, executeBindings() clears it, and
 * hasPendingBindings() reports it.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class ItemPlayerHeaderBindingImpl extends ItemPlayerHeaderBinding {

    // Maps view ids to their binding slots.
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362379, 1);
        sViewsWithIds.put(2131362376, 2);
        sViewsWithIds.put(2131362902, 3);
        sViewsWithIds.put(2131362970, 4);
        sViewsWithIds.put(2131362901, 5);
        sViewsWithIds.put(2131362485, 6);
        sViewsWithIds.put(2131362903, 7);
        sViewsWithIds.put(2131362971, 8);
        sViewsWithIds.put(2131362374, 9);
        sViewsWithIds.put(2131362899, 10);
        sViewsWithIds.put(2131362486, 11);
        sViewsWithIds.put(2131362829, 12);
        sViewsWithIds.put(2131362375, 13);
        sViewsWithIds.put(2131362900, 14);
        sViewsWithIds.put(2131362972, 15);
        sViewsWithIds.put(2131362898, 16);
    }

    public ItemPlayerHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is slot 0 plus the sixteen slot numbers listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private ItemPlayerHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters out of order, e.g. slot 9 goes to backgroundImage and slot 16 to
        // titleText; a mismatched widget type throws ClassCastException.
        super(bindingComponent, root
            , (ImageView) bindings[9]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[6]
            , (MaterialTextView) bindings[16]
            , (MaterialTextView) bindings[10]
            , (MaterialTextView) bindings[5]
            , (MaterialButton) bindings[3]
            , (MaterialTextView) bindings[7]
            , (View) bindings[4]
            , (View) bindings[8]
            , (View) bindings[15]
            );
        ((MaterialCardView) bindings[0]).setTag(null);
        setRootTag(root);
        // The field initializer has already set all bits by the time this body runs, so this write
        // brings the flags down to 1 before the rebind is requested.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Clears the pending-binding flags.
    @Override
    public final void executeBindings() {
        // Uses the same lock as hasPendingBindings(), so a reset cannot interleave with a check.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // Reports whether a rebind is pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Its all-bits initial value lasts only until the constructor body sets it to 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock, after the flag is set.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and value and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
