/*
 * Click listener that keeps a GrandAdapter and one DataBoundViewHolder. It forwards each click,
 * with the View, to a static GrandAdapter handler that takes the adapter as its first argument.
 */
package com.cyneria.ligtv.ui.adapter;

import android.view.View;

public final class GrandAdapterClickListener implements View.OnClickListener {
    // Selects which handler onClick dispatches to.
    public final int actionId;
    public final GrandAdapter adapter;
    public final DataBoundViewHolder viewHolder;

    public GrandAdapterClickListener(GrandAdapter grandAdapter, DataBoundViewHolder dataBoundViewHolder, int actionId) {
        this.actionId = actionId;
        this.adapter = grandAdapter;
        this.viewHolder = dataBoundViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 calls onFullScreenClick, and all other ids, negatives included, call
        // onNextMatchesButtonClick.
        switch (this.actionId) {
            case 0:
                GrandAdapter.onFullScreenClick(this.adapter, this.viewHolder, view);
                return;
            default:
                GrandAdapter.onNextMatchesButtonClick(this.adapter, this.viewHolder, view);
                return;
        }
    }
}
