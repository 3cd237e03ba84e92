/*
 * Click listener that stores a DataBoundViewHolder and a GrandAdapterItem when it is built. On
 * each click it forwards both, plus the clicked View, to a static GrandAdapter handler chosen by
 * actionId.
 */
package com.cyneria.ligtv.ui.adapter;

import android.view.View;

import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem;

public final class DataBoundItemClickListener implements View.OnClickListener {
    // Selects which handler onClick dispatches to.
    public final int actionId;
    public final DataBoundViewHolder viewHolder;
    public final GrandAdapterItem item;

    public DataBoundItemClickListener(DataBoundViewHolder dataBoundViewHolder, GrandAdapterItem grandAdapterItem, int actionId) {
        this.actionId = actionId;
        this.viewHolder = dataBoundViewHolder;
        this.item = grandAdapterItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 reaches onVideoItemClick. 1 and every other value, negatives included, go to
        // onComingSoonClick.
        switch (this.actionId) {
            case 0:
                GrandAdapter.onVideoItemClick(this.viewHolder, this.item, view);
                return;
            default:
                GrandAdapter.onComingSoonClick(this.viewHolder, this.item, view);
                return;
        }
    }
}
