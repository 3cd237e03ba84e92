/*
 * Lets a fragment set up the contents of a given custom toolbar view.
 */
package com.cyneria.ligtv.ui.interfaces

import com.cyneria.ligtv.ui.custom.CustomDigiMaterialToolbar

interface ToolbarChangerFragment {
    fun inflateToolbar(view: CustomDigiMaterialToolbar)
}
