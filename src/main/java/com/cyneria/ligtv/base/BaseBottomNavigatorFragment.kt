package com.cyneria.ligtv.base

import androidx.databinding.ViewDataBinding

/**
 * Base of the author detail page: a RefreshBaseFragment, so subclasses supply mViewModel (the
 * activity's MainActivityViewModel) and refreshData, and reload when the connection comes back.
 */
abstract class BaseBottomNavigatorFragment<DB : ViewDataBinding> : RefreshBaseFragment<DB>()
