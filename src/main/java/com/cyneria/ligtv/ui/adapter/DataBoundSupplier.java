/*
 * Adapts a DataBoundViewHolder to Kotlin's no-argument function type. Calling invoke runs one of
 * GrandAdapter's static clear methods against the stored view holder and returns its result, with
 * the method fixed by actionId at construction.
 */
package com.cyneria.ligtv.ui.adapter;

import kotlin.jvm.functions.Function0;

public final class DataBoundSupplier implements Function0 {
    // Selects which handler invoke dispatches to.
    public final int actionId;
    public final DataBoundViewHolder viewHolder;

    public DataBoundSupplier(DataBoundViewHolder dataBoundViewHolder, int actionId) {
        this.actionId = actionId;
        this.viewHolder = dataBoundViewHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 5 map one-to-one to the clear methods in the order shown. 6 and any other
        // value, negatives too, run setFixtureDateNull.
        switch (this.actionId) {
            case 0:
                return GrandAdapter.clearBasic2Date(this.viewHolder);
            case 1:
                return GrandAdapter.clearComingSoonDate(this.viewHolder);
            case 2:
                return GrandAdapter.clearHeaderDate(this.viewHolder);
            case 3:
                return GrandAdapter.clearFormulaEndDate(this.viewHolder);
            case 4:
                return GrandAdapter.clearFormulaStartDate(this.viewHolder);
            case 5:
                return GrandAdapter.clearFixtureDate(this.viewHolder);
            default:
                return GrandAdapter.setFixtureDateNull(this.viewHolder);
        }
    }
}
