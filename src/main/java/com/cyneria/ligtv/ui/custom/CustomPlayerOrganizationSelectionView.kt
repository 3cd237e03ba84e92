/*
 * A frame that inflates custom_player_organization_selection_view into itself and exposes its
 * binding. Callers store a season string through setSelection and a listener through
 * setOnSelectedListener.
 */
package com.cyneria.ligtv.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.CustomPlayerOrganizationSelectionViewBinding

class CustomPlayerOrganizationSelectionView @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null
) : FrameLayout(ctx, set, DEFAULT_STYLE_ATTR) {

    /**
     * It is internal so other code in the module can read the string stored by setSelection.
     */
    internal var selection: String? = null

    private var onSelectedListener: OnPlayerOrganizationSelectedListener? = null

    val binding: CustomPlayerOrganizationSelectionViewBinding =
        DataBindingUtil
            .inflate(
                LayoutInflater.from(context), R.layout.custom_player_organization_selection_view, this, true, null
            )

    fun setOnSelectedListener(onSelectedListener: OnPlayerOrganizationSelectedListener) {
        this.onSelectedListener = onSelectedListener
    }

    fun setSelection(season: String?) {
        selection = season
    }

    companion object {
        /**
         * A value of 0 means no default style attribute is read from the theme.
         */
        const val DEFAULT_STYLE_ATTR = 0
    }
}
