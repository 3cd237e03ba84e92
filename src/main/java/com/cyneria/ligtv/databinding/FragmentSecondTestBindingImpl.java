/*
 * Binds a layout whose root is a FrameLayout and tracks pending rebinds with one dirty flag. The
 * public constructor maps the view tree into an array. The private constructor keeps the root,
 * registers the binding on it, marks it dirty and requests a rebind. executeBindings later clears
 * the flag.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentSecondTestBindingImpl extends FragmentSecondTestBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The one listed id lands in slot 1 of the mapped array; slot 0 holds the root.
        sViewsWithIds.put(2131362881, 1);
    }

    public long mDirtyFlags = -1L;
    // views
    public final FrameLayout rootLayout;

    public FragmentSecondTestBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root plus the single id mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private FragmentSecondTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        TextView textView = (TextView) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings, now that the view has been found.
        this.rootLayout.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // A dirty value of 1 makes hasPendingBindings return true until executeBindings
                // resets it to 0.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marking the binding dirty again and requesting a rebind schedules another
            // executeBindings call.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no observed field change requests a rebind.
        return false;
    }
}
