/*
 * Builds the card binding from an 18-slot array: viewIdIndex places 17 ids into slots 1 to 17, and
 * the card root takes slot 0. The private constructor picks ten of those slots for the parent's
 * fields, tags the root with this binding and calls invalidateAll(), so the binding starts dirty.
 * executeBindings() only clears the flag, and both j() and invalidateAll() raise it again and
 * request a rebind.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class ItemPlayerProfileBindingImpl extends ItemPlayerProfileBinding {

    public static final SparseIntArray viewIdIndex;

    /**
     * Starts at 0, so hasPendingBindings() is false until invalidateAll() is called.
     */
    public long mDirtyFlags;


    public ItemPlayerProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {

    
    // 18 must stay one larger than the highest index in viewIdIndex (17), or mapBindings would
    // have no slot for that view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, viewIdIndex));

    }


    private ItemPlayerProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

    
    // Slots map by position to the parent's parameters: 0 is the card, 4 and 2 are the two images,
    // then 6, 12, 8, 16, 3, 10 and 14 are the seven text views. For example, id 2131362799 is put
    // at index 6 and so becomes nameView. Slots 1, 5, 7, 9, 11, 13, 15 and 17 are located but kept
    // in no field.
    this(bindingComponent, root, (MaterialCardView) bindings[0], (ImageView) bindings[4], (ImageView) bindings[2], (MaterialTextView) bindings[6], (MaterialTextView) bindings[12], (MaterialTextView) bindings[8], (MaterialTextView) bindings[16], (MaterialTextView) bindings[3], (MaterialTextView) bindings[10], (MaterialTextView) bindings[14]);

    
    ((MaterialCardView) bindings[0]).setTag(null);

    
    setRootTag(root);

    
    invalidateAll();

    }

    public ItemPlayerProfileBindingImpl(final Object component, final View view,
                               final MaterialCardView cardViewContainer, final ImageView imgOrganizationLogo,
                               final ImageView imgTeamEmblem, final MaterialTextView nameView,
                               final MaterialTextView positionView, final MaterialTextView goalsView,
                               final MaterialTextView ageView, final MaterialTextView heightView,
                               final MaterialTextView weightView, final MaterialTextView countryView) {
        super(component, view, cardViewContainer, imgOrganizationLogo, imgTeamEmblem, nameView, positionView, goalsView,
                ageView, heightView, weightView, countryView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    /**
     * Sets bit 1 and then calls requestRebind(). hasPendingBindings() stays true until executeBindings() clears the flag.
     */
    public final void j() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // View ids mapped to their index in the bindings array
    static {
        // Every key here is distinct, and a repeated key would overwrite its earlier index and
        // leave a slot unfilled.
        final SparseIntArray n = new SparseIntArray();
        viewIdIndex = n;
        n.put(2131361982, 1);
        viewIdIndex.put(2131362379, 2);
        viewIdIndex.put(2131362937, 3);
        viewIdIndex.put(2131362373, 4);
        viewIdIndex.put(2131362476, 5);
        viewIdIndex.put(2131362799, 6);
        viewIdIndex.put(2131362800, 7);
        viewIdIndex.put(2131362842, 8);
        viewIdIndex.put(2131362843, 9);
        viewIdIndex.put(2131362943, 10);
        viewIdIndex.put(2131362944, 11);
        viewIdIndex.put(2131362802, 12);
        viewIdIndex.put(2131362803, 13);
        viewIdIndex.put(2131362958, 14);
        viewIdIndex.put(2131362959, 15);
        viewIdIndex.put(2131362907, 16);
        viewIdIndex.put(2131362908, 17);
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
