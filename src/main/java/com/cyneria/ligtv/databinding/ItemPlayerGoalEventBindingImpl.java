/*
 * Concrete binding for the goal event card. The public constructor has mapBindings fill a 13-slot
 * array, with sViewsWithIds giving slots 1 to 12 and slot 0 read as the root card. The private
 * constructor casts each slot to its field type, clears the root card's tag, stores the binding on
 * root and calls invalidateAll(). dirtyFlags, guarded by this object's lock, is the only rebind
 * state: invalidateAll() sets it to 1, executeBindings() clears it, and hasPendingBindings()
 * reports whether it is non-zero.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class ItemPlayerGoalEventBindingImpl extends ItemPlayerGoalEventBinding {

    // Maps view ids to their binding slots.
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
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
     * Starts at 0, so hasPendingBindings() reports nothing pending until invalidateAll() runs.
     */
    public long dirtyFlags;


    public ItemPlayerGoalEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {

    
    // 13 covers slot 0 plus slots 1 to 12 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));

    }


    private ItemPlayerGoalEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

    
    // Slot order differs from parameter order, e.g. slot 8 becomes playerImage and slot 1 becomes
    // goalIcon; a view of another type in a slot throws ClassCastException here.
    this(bindingComponent, root, (ImageView) bindings[8], (ImageView) bindings[4], (ImageView) bindings[1], (LinearLayout) bindings[7], (LinearLayout) bindings[3], (MaterialCardView) bindings[0], (MaterialTextView) bindings[10], (MaterialTextView) bindings[9], (MaterialTextView) bindings[12], (MaterialTextView) bindings[6], (MaterialTextView) bindings[5], (View) bindings[11]);

    
    ((MaterialCardView) bindings[0]).setTag(null);

    
    // Attaches this binding to root after the plain tag on the card was cleared.
    setRootTag(root);

    
    // Moves dirtyFlags from its initial 0 to 1 and asks for a rebind, so a new binding reports
    // pending work.
    invalidateAll();

    }

    public ItemPlayerGoalEventBindingImpl(Object bindingComponent, View root, ImageView playerImage,
            ImageView teamLogo, ImageView goalIcon, LinearLayout leftLayout, LinearLayout rightLayout,
            MaterialCardView rootCard, MaterialTextView playerName, MaterialTextView minuteText, MaterialTextView assistName,
            MaterialTextView scoreText, MaterialTextView teamName, View divider) {
        super(bindingComponent, root, playerImage, teamLogo, goalIcon, leftLayout, rightLayout, rootCard, playerName, minuteText, assistName, scoreText, teamName, divider);
    }

    /**
     * Sets dirtyFlags to 1 whatever its current value, then schedules a rebind.
     */
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // requestRebind() runs after the lock is released.
        requestRebind();
    }

    // Reports whether a rebind is pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the pending-binding flags.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Same lock as hasPendingBindings() and invalidateAll(), so a reset cannot interleave with a check or a
            // set.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id and value, storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field change, so no change triggers a rebind here.
        return false;
    }
}
