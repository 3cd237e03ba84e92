/*
 * Finds a fragment's root layout, list and progress bar in an inflated view tree and hands the two
 * inner views to the abstract parent. One dirty flag tracks whether a rebind is pending. The
 * constructor marks the binding dirty and requests a rebind. executeBindings later clears the
 * flag, so hasPendingBindings then returns false.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentPlayerPageBindingImpl extends FragmentPlayerPageBinding {

    /**
     * Maps a view id to its slot in the array that mapBindings returns; the private constructor
     * casts slot 1 to the list and slot 2 to the progress bar, so these slot numbers and those
     * casts must change together.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362642, 1);
        sViewsWithIds.put(2131362474, 2);
    }

    public long mDirtyFlags = -1L;

    public FragmentPlayerPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0 plus the two ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentPlayerPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ProgressBar) bindings[2]
            , (RecyclerView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        synchronized(this) {
                // The field starts at -1 and is replaced here by 1, so hasPendingBindings returns
                // true until the first executeBindings sets it to 0.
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
        // Clears the flag without touching any view, since there are no bound expressions to
        // evaluate.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No variables are stored; every variable id is reported as accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
