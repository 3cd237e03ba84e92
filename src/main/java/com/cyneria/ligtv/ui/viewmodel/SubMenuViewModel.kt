package com.cyneria.ligtv.ui.viewmodel

import com.cyneria.ligtv.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * View model of the sub menu screen; the items come from its navigation arguments.
 */
@HiltViewModel
class SubMenuViewModel @Inject constructor() : BaseViewModel()
