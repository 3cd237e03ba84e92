package com.cyneria.ligtv.base

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import com.cyneria.ligtv.ui.viewmodel.MainActivityViewModel

/**
 * A RefreshBaseFragment whose subclasses need not supply the activity view model or a refresh:
 * by default it listens to the activity's MainActivityViewModel and refreshes nothing.
 */
abstract class BaseBindingFragment<DB : ViewDataBinding> : RefreshBaseFragment<DB>() {

    override val mViewModel: MainActivityViewModel by activityViewModels()

    override fun refreshData() {}
}
