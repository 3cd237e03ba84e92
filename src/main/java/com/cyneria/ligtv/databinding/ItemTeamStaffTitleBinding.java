/*
 * Implements ViewBinding with no fields, and getRoot() returns null for every instance.
 */
package com.cyneria.ligtv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemTeamStaffTitleBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
