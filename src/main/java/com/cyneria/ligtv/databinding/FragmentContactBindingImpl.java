/*
 * Resolves the views of a ScrollView-rooted layout into an eighteen-slot bindings array and passes
 * eleven of them, cast to their expected types, to the parent's fields. Six more MaterialTextViews
 * are cast but not stored, and the root keeps no field beyond having its tag cleared. The dirty
 * flag follows one cycle. Construction and invalidateAll set mDirtyFlags to 0x1 and request a
 * rebind, hasPendingBindings reports true until executeBindings runs, and executeBindings only
 * resets the flag to 0.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public class FragmentContactBindingImpl extends FragmentContactBinding  {

    // view ids and their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362641, 1);
        sViewsWithIds.put(2131362818, 2);
        sViewsWithIds.put(2131362878, 3);
        sViewsWithIds.put(2131362232, 4);
        sViewsWithIds.put(2131362934, 5);
        sViewsWithIds.put(2131362235, 6);
        sViewsWithIds.put(2131362897, 7);
        sViewsWithIds.put(2131362233, 8);
        sViewsWithIds.put(2131362830, 9);
        sViewsWithIds.put(2131362230, 10);
        sViewsWithIds.put(2131362931, 11);
        sViewsWithIds.put(2131362234, 12);
        sViewsWithIds.put(2131362231, 13);
        sViewsWithIds.put(2131361960, 14);
        sViewsWithIds.put(2131362954, 15);
        sViewsWithIds.put(2131362951, 16);
        sViewsWithIds.put(2131362828, 17);
    }

    public FragmentContactBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 is the root at index 0 plus the seventeen ids mapped to indices 1 through 17 above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private FragmentContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not index order: the button
        // comes from index 14 and emailEditText, the TextInputEditText, from index 13. A view of
        // another type at any of these indices throws ClassCastException here.
        super(bindingComponent, root
            , (MaterialButton) bindings[14]
            , (EditText) bindings[10]
            , (TextInputEditText) bindings[13]
            , (EditText) bindings[4]
            , (EditText) bindings[8]
            , (TextView) bindings[12]
            , (EditText) bindings[6]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            );
        // views without a field are only checked for their type
        MaterialTextView textView2 = (MaterialTextView) bindings[2];
        MaterialTextView textView9 = (MaterialTextView) bindings[9];
        MaterialTextView textView3 = (MaterialTextView) bindings[3];
        MaterialTextView textView7 = (MaterialTextView) bindings[7];
        MaterialTextView textView11 = (MaterialTextView) bindings[11];
        MaterialTextView textView5 = (MaterialTextView) bindings[5];
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Replaces the all-ones initializer, which ran when super returned, so a fresh
                // binding starts with only bit 0x1 set.
                mDirtyFlags = 0x1L;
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
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing, as the class declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
