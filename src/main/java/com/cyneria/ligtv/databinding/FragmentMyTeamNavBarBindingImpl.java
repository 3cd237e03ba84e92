/*
 * Binds the nav bar variant of the my team layout. Six view ids take slots 1 to 6, mapBindings
 * fills a seven-slot array, and the private constructor gives slot 6 to button, slot 2 to layout
 * and slot 1 to progressBar. The dirty flag is set and a rebind requested on creation and on
 * invalidation; executeBindings clears the flag and updates no views.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import com.cyneria.ligtv.R;

public class FragmentMyTeamNavBarBindingImpl extends FragmentMyTeamNavBarBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        // The headerLayout view becomes the superclass's layout field through slot 2.
        sViewsWithIds.put(R.id.headerLayout, 2);
        sViewsWithIds.put(R.id.coverImageView, 3);
        sViewsWithIds.put(R.id.content_page_textView, 4);
        sViewsWithIds.put(R.id.separator, 5);
        sViewsWithIds.put(R.id.button, 6);
    }

    public FragmentMyTeamNavBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the highest slot, 6, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    // bindings holds the layout's views by the slots in sViewsWithIds; slot 0 is the root
    private FragmentMyTeamNavBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores the value and returns true whatever the id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
