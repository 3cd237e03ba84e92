/*
 * Adapts a DataBoundViewHolder to Kotlin's one-argument function type so that callers can pass a
 * value to one of GrandAdapter's static setters. Each instance is bound to one actionId when it is
 * built. invoke casts its argument to String for every id except 6, where it casts to Drawable,
 * and returns whatever the chosen GrandAdapter method returns.
 */
package com.cyneria.ligtv.ui.adapter;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function1;

public final class DataBoundFunctionInvoker implements Function1 {
    // Selects which handler invoke dispatches to.
    public final int actionId;
    public final DataBoundViewHolder viewHolder;

    public DataBoundFunctionInvoker(DataBoundViewHolder dataBoundViewHolder, int actionId) {
        this.actionId = actionId;
        this.viewHolder = dataBoundViewHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // A non-null argument of the wrong type for the chosen id fails with ClassCastException at
        // the cast. Ids 7 and above, and negatives, all fall to setFixtureDate2.
        switch (this.actionId) {
            case 0:
                return GrandAdapter.setBasic2Date(this.viewHolder, (String) value);
            case 1:
                return GrandAdapter.setComingSoonDate(this.viewHolder, (String) value);
            case 2:
                return GrandAdapter.setHeaderUpdateDate(this.viewHolder, (String) value);
            case 3:
                return GrandAdapter.setFormulaEndDate(this.viewHolder, (String) value);
            case 4:
                return GrandAdapter.setFormulaStartDate(this.viewHolder, (String) value);
            case 5:
                return GrandAdapter.setFixtureDate(this.viewHolder, (String) value);
            case 6:
                return GrandAdapter.setVideoThumbnail(this.viewHolder, (Drawable) value);
            default:
                return GrandAdapter.setFixtureDate2(this.viewHolder, (String) value);
        }
    }
}
