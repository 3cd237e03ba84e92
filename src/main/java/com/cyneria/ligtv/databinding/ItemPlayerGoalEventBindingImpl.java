package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Concrete goal event binding. The views arrive ready-made through the constructor, not through a
 * slot lookup in this class.
 */
public class ItemPlayerGoalEventBindingImpl extends ItemPlayerGoalEventBinding {

    // Maps view ids to their binding slots.
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 12 with no slot 0, one slot per view id.
        sViewsWithIds.put(2131362434, 1);
        sViewsWithIds.put(2131362410, 2);
        sViewsWithIds.put(2131362479, 3);
        sViewsWithIds.put(2131362369, 4);
        sViewsWithIds.put(2131362853, 5);
        sViewsWithIds.put(2131362852, 6);
        sViewsWithIds.put(2131362475, 7);
        sViewsWithIds.put(2131362363, 8);
        sViewsWithIds.put(2131362807, 9);
        sViewsWithIds.put(2131362806, 10);
        sViewsWithIds.put(2131362981, 11);
        sViewsWithIds.put(2131362841, 12);
    }
    /**
     * Starts at 0, so b() reports nothing pending until invalidateAll() runs.
     */
    public long dirtyFlags;

    public ItemPlayerGoalEventBindingImpl(Object bindingComponent, View root, ImageView playerImage,
            ImageView teamLogo, ImageView goalIcon, LinearLayout leftLayout, LinearLayout rightLayout,
            MaterialCardView rootCard, MaterialTextView playerName, MaterialTextView minuteText, MaterialTextView assistName,
            MaterialTextView scoreText, MaterialTextView teamName, View divider) {
        super(bindingComponent, root, playerImage, teamLogo, goalIcon, leftLayout, rightLayout, rootCard, playerName, minuteText, assistName, scoreText, teamName, divider);
    }

    public final void invalidateAll() {
        synchronized (this) {
            // Assigns exactly 0x1, which drops any other bits that were set.
            this.dirtyFlags = 0x1L;
        }
        // f() runs after the lock is released.
        f();
    }

    // Reports whether a rebind is pending.
    @Override
    public final boolean b() {
        synchronized (this) {
            // Any set bit counts as pending; only 0 returns false.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the pending-binding flags.
    @Override
    public final void a() {
        synchronized (this) {
            // Same lock as b() and invalidateAll(), so a reset cannot interleave with a check or a
            // set.
            this.dirtyFlags = 0;
        }
    }
}
