package com.cyneria.ligtv.base

import androidx.databinding.ViewDataBinding

/**
 * Base of the match centre page: a RefreshBaseFragment, so the page reloads its data when the
 * connection comes back.
 */
abstract class BaseBookmarkableFragment<DB : ViewDataBinding> : RefreshBaseFragment<DB>()
