/*
 * Callback that receives the contact subject the user picked in the sheet.
 */
package com.cyneria.ligtv.ui.fragment

import com.cyneria.ligtv.entity.viewEntity.ContactSubjectViewEntity

interface ContactSubjectSelectionListener {
    fun onItemSelected(data: ContactSubjectViewEntity)
}
