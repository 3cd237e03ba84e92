/*
 * Builds the binding for a card layout with five child views from a six-slot array: the card root
 * takes slot 0, and the five ids in viewIdIndex fill slots 1 to 5. The private constructor hands
 * those slots to the parent in its own order, tags the root and raises the dirty flag.
 * executeBindings() later clears the flag without writing to any view.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class ItemPlayerTeamMateBindingImpl extends ItemPlayerTeamMateBinding {

    public static final SparseIntArray viewIdIndex;

    public long mDirtyFlags = -1L;

    public ItemPlayerTeamMateBindingImpl(final DataBindingComponent component, final View view) {
        this(component, view,
                mapBindings(component, view, 6, null, viewIdIndex));
    }

    private ItemPlayerTeamMateBindingImpl(final DataBindingComponent component, final View view,
                                  final Object[] bindings) {
        // Slot order differs from parameter order: slot 5 is the Space, 1 is the image, 3 is
        // nameView, 4 is tvPlayerPosition and 2 is positionView. So id 2131362904, put at index 2,
        // ends up as positionView.
        super(component, view, (Space) bindings[5], (ImageView) bindings[1],
                (MaterialTextView) bindings[3], (MaterialTextView) bindings[4], (MaterialTextView) bindings[2]);

        ((MaterialCardView) bindings[0]).setTag(null);

        setRootTag(view);

        // This runs after the field initializer's -1, so the flag reads 1 until executeBindings()
        // runs.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    // View ids mapped to their index in the bindings array
    static {
        final SparseIntArray n = new SparseIntArray();
        viewIdIndex = n;
        n.put(2131362376, 1);
        viewIdIndex.put(2131362904, 2);
        viewIdIndex.put(2131362901, 3);
        viewIdIndex.put(2131362903, 4);
        viewIdIndex.put(2131362210, 5);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
