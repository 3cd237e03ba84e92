/*
 * Declares the typed handle for a card layout made of a MaterialCardView container, two ImageViews
 * and seven MaterialTextViews. The constructor only stores the views it is given and registers no
 * observable fields. inflate() creates the concrete binding for item_player_profile through data
 * binding's default component.
 */
package com.cyneria.ligtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyneria.ligtv.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemPlayerProfileBinding extends ViewDataBinding {

    public final MaterialCardView cardViewContainer;
    public final MaterialTextView heightView;
    public final ImageView imgOrganizationLogo;
    public final MaterialTextView positionView;
    public final ImageView imgTeamEmblem;
    public final MaterialTextView nameView;
    public final MaterialTextView weightView;
    public final MaterialTextView countryView;
    public final MaterialTextView goalsView;
    public final MaterialTextView ageView;
    public static final int emptyFlags;

    /**
     * The parameters come in a different order from the field declarations, and callers such as
     * the Impl pass them by position, so swapping two MaterialTextView arguments compiles and
     * binds the wrong view.
     */
    public ItemPlayerProfileBinding(final Object component, final View view,
                               final MaterialCardView cardViewContainer, final ImageView imgOrganizationLogo,
                               final ImageView imgTeamEmblem, final MaterialTextView nameView,
                               final MaterialTextView positionView, final MaterialTextView goalsView,
                               final MaterialTextView ageView, final MaterialTextView heightView,
                               final MaterialTextView weightView, final MaterialTextView countryView) {
        // With zero observable fields, this binding never receives field-change callbacks.
        super(component, view, 0);
        this.cardViewContainer = cardViewContainer;
        this.imgOrganizationLogo = imgOrganizationLogo;
        this.imgTeamEmblem = imgTeamEmblem;
        this.nameView = nameView;
        this.positionView = positionView;
        this.goalsView = goalsView;
        this.ageView = ageView;
        this.heightView = heightView;
        this.weightView = weightView;
        this.countryView = countryView;
    }

    static {
        emptyFlags = 0;
    }

    public static ItemPlayerProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns the binding that data binding creates for this layout, typed as
        // ItemPlayerProfileBinding by the generic return.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_player_profile, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
