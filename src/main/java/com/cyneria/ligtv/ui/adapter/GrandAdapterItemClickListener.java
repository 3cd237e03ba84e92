/*
 * Routes clicks on GrandAdapter rows to one of twenty static GrandAdapter handlers, each called
 * with the stored GrandAdapterItem, the adapter and the clicked View. The handler is fixed by
 * actionId when the listener is built. Both fields are final, so the listener always reports the
 * item it was created with. Two constructors differ only in parameter order and set the same three
 * fields, so either can be used.
 */
package com.cyneria.ligtv.ui.adapter;

import android.view.View;

import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem;

public final class GrandAdapterItemClickListener implements View.OnClickListener {
    // Selects which handler onClick dispatches to.
    public final int actionId;
    public final GrandAdapterItem item;
    public final GrandAdapter adapter;

    /**
     * Item-first constructor. The adapter-first overload at the end of the class stores the same
     * values in the same fields.
     */
    public GrandAdapterItemClickListener(GrandAdapterItem grandAdapterItem, GrandAdapter grandAdapter, int actionId) {
        this.actionId = actionId;
        this.item = grandAdapterItem;
        this.adapter = grandAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids 0 through 18 each map to exactly one handler, and 19 and any other value, including
        // negatives, run onAuthorClick. For example, an actionId of 9 calls onFixtureItemClick,
        // while 25 or -1 calls onAuthorClick. Adding a new case means giving it an id below the
        // default range and keeping the existing numbers, because callers pick handlers by these
        // fixed ints.
        switch (this.actionId) {
            case 0:
                GrandAdapter.onGenericItemClick(this.item, this.adapter, view);
                return;
            case 1:
                GrandAdapter.onBasicItemClick(this.item, this.adapter, view);
                return;
            case 2:
                GrandAdapter.onPlainItemClick(this.item, this.adapter, view);
                return;
            case 3:
                GrandAdapter.onPlainSelectionClick(this.item, this.adapter, view);
                return;
            case 4:
                GrandAdapter.onSelectionClick(this.item, this.adapter, view);
                return;
            case 5:
                GrandAdapter.onCardSelectionClick(this.item, this.adapter, view);
                return;
            case 6:
                GrandAdapter.onCardItemClick(this.item, this.adapter, view);
                return;
            case 7:
                GrandAdapter.onLiveItemClick(this.item, this.adapter, view);
                return;
            case 8:
                GrandAdapter.onMatchItemClick(this.item, this.adapter, view);
                return;
            case 9:
                GrandAdapter.onFixtureItemClick(this.item, this.adapter, view);
                return;
            case 10:
                GrandAdapter.onNavRequestClick(this.item, this.adapter, view);
                return;
            case 11:
                GrandAdapter.onNavigationRequestClick(this.item, this.adapter, view);
                return;
            case 12:
                GrandAdapter.onMatchRequestClick(this.item, this.adapter, view);
                return;
            case 13:
                GrandAdapter.onItemSelectedClick(this.item, this.adapter, view);
                return;
            case 14:
                GrandAdapter.onComponentLinkClick(this.item, this.adapter, view);
                return;
            case 15:
                GrandAdapter.onComponentUrlClick(this.item, this.adapter, view);
                return;
            case 16:
                GrandAdapter.onSelectItemClick(this.item, this.adapter, view);
                return;
            case 17:
                GrandAdapter.onComponentButtonClick(this.item, this.adapter, view);
                return;
            case 18:
                GrandAdapter.onTwitterClick(this.item, this.adapter, view);
                return;
            default:
                GrandAdapter.onAuthorClick(this.item, this.adapter, view);
                return;
        }
    }

    /**
     * Adapter-first overload. onClick reads only the fields, so which constructor was used makes
     * no difference to behaviour.
     */
    public GrandAdapterItemClickListener(GrandAdapter grandAdapter, GrandAdapterItem grandAdapterItem, int actionId) {
        this.actionId = actionId;
        this.adapter = grandAdapter;
        this.item = grandAdapterItem;
    }
}
