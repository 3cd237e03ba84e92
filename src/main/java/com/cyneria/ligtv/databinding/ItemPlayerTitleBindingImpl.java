/*
 * Builds the binding for a card layout holding one title view: mapBindings fills a two-slot array,
 * with the card root in slot 0 and the view with id R.id.tvTitle in slot 1, which becomes
 * titleView. The constructor tags the root with this binding and raises the dirty flag before
 * requesting a rebind. executeBindings() only clears that flag.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.cyneria.ligtv.R;

public class ItemPlayerTitleBindingImpl extends ItemPlayerTitleBinding {

    public static final SparseIntArray viewIdIndex;

    public long mDirtyFlags = -1L;

    public ItemPlayerTitleBindingImpl(final DataBindingComponent component, final View view) {
        this(component, view, mapBindings(component, view, 2, null, viewIdIndex));
    }

    private ItemPlayerTitleBindingImpl(final DataBindingComponent component, final View view,
                               final Object[] bindings) {
        super(component, view, (MaterialTextView) bindings[1]);

        ((MaterialCardView) bindings[0]).setTag(null);

        setRootTag(view);

        synchronized (this) {
            // Set before requestRebind() runs, so hasPendingBindings() reports true until executeBindings() clears it.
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
        // The same R.id.tvTitle key also appears in the horizontal parent binding, where it maps
        // to slot 1 as well.
        n.put(R.id.tvTitle, 1);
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
        // Any variable id is accepted and the value is discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever asks for a rebind.
        return false;
    }
}
