package com.cyneria.ligtv.base

import androidx.databinding.ViewDataBinding

/**
 * Base of the champion page: a plain data-bound BaseFragment.
 */
abstract class BaseVBFragment<DB : ViewDataBinding> : BaseFragment<DB>()
