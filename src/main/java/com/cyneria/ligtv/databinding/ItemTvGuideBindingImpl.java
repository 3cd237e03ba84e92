package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obsalio.nmfcm.R;

public class ItemTvGuideBindingImpl extends ItemTvGuideBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // Slot 1 becomes titleView and slot 2 subtitleView; the second id comes from R in
        // com.obsalio.nmfcm rather than a literal.
        viewIdMap.put(2131362942, 1);
        viewIdMap.put(R.id.tvTitle, 2);
    }

    public ItemTvGuideBindingImpl(DataBindingComponent component, View view) {
        // The 3 covers the root card plus the two mapped children.
        this(component, view, ViewDataBinding.e(view, 3, viewIdMap));
    }

    private ItemTvGuideBindingImpl(DataBindingComponent component, View view, Object[] views) {
        super(component, view, (MaterialTextView) views[1], (MaterialTextView) views[2]);
        ((MaterialCardView) views[0]).setTag(null);
        h(view);
        synchronized (this) {
            // Marked dirty under the lock shared with a() and b(), so b() returns true until a()
            // resets it to 0.
            dirtyFlags = 1L;
        }
        f();
    }

    @Override
    public final void a() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean b() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
}
