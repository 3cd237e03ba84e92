package com.cyneria.ligtv.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Ten views of a player profile card. The constructor order differs from the field order: card,
 * left icon, right icon, name, position, birth date, age, height, weight, country. Callers must
 * follow the parameters.
 */
public abstract class ItemPlayerProfileBinding extends ViewDataBinding {

    public final MaterialCardView cardView;
    public final MaterialTextView heightView;
    public final ImageView leftIconView;
    public final MaterialTextView positionView;
    public final ImageView rightIconView;
    public final MaterialTextView nameView;
    public final MaterialTextView weightView;
    public final MaterialTextView countryView;
    public final MaterialTextView birthDateView;
    public final MaterialTextView ageView;
    /**
     * Always 0.
     */
    public static final int emptyFlags;

    public ItemPlayerProfileBinding(final Object component, final View view,
                               final MaterialCardView cardView, final ImageView leftIconView,
                               final ImageView rightIconView, final MaterialTextView nameView,
                               final MaterialTextView positionView, final MaterialTextView birthDateView,
                               final MaterialTextView ageView, final MaterialTextView heightView,
                               final MaterialTextView weightView, final MaterialTextView countryView) {
        super(0, view, component);
        this.cardView = cardView;
        this.leftIconView = leftIconView;
        this.rightIconView = rightIconView;
        this.nameView = nameView;
        this.positionView = positionView;
        this.birthDateView = birthDateView;
        this.ageView = ageView;
        this.heightView = heightView;
        this.weightView = weightView;
        this.countryView = countryView;
    }

    static {
        emptyFlags = 0;
    }
}
