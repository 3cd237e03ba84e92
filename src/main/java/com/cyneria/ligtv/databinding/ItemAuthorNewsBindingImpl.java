/*
 * Fills the author news binding from a seven-slot array built by one walk over the inflated tree,
 * with the root card in slot 0 and six ids in slots 1 to 6. A public constructor also lets callers
 * pass the views directly. Pending state lives in one dirty flag that invalidateAll sets and
 * executeBindings clears without updating any view.
 */
package com.cyneria.ligtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class ItemAuthorNewsBindingImpl extends ItemAuthorNewsBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot order is not field order: slot 1 fills tvDate, 2 tvTitle, 3 tvWriterName, 4 viewLine, 5
    // authorImage and 6 tvBody.
    sViewsWithIds.put(2131362824, 1);
    sViewsWithIds.put(com.cyneria.ligtv.R.id.tvTitle, 2);
    sViewsWithIds.put(2131362816, 3);
    sViewsWithIds.put(2131362975, 4);
    sViewsWithIds.put(2131361929, 5);
    sViewsWithIds.put(2131362957, 6);
  }

  public ItemAuthorNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ItemAuthorNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Because this delegates to the public constructor, all seven views are assigned before the
    // root tag is cleared and the first rebind is queued.
    this(bindingComponent, root, (MaterialCardView) bindings[0], (ImageView) bindings[5], (MaterialTextView) bindings[3], (MaterialTextView) bindings[1], (MaterialTextView) bindings[2], (MaterialTextView) bindings[6], (View) bindings[4]);
    ((MaterialCardView) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public ItemAuthorNewsBindingImpl(Object bindingComponent, View root, MaterialCardView authorContainer,
      ImageView authorImage, MaterialTextView tvWriterName, MaterialTextView tvDate,
      MaterialTextView tvTitle, MaterialTextView tvBody, View viewLine) {
    super(bindingComponent, root, authorContainer, authorImage, tvWriterName, tvDate, tvTitle, tvBody, viewLine);
  }

  public final void invalidateAll() {
    synchronized(this) {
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
  public long mDirtyFlags;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
