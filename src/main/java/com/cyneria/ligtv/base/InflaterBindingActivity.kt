package com.cyneria.ligtv.base

import androidx.databinding.ViewDataBinding

/**
 * Base of MainActivity. BaseActivity inflates the data-bound layout named by layoutResource and
 * sets it as the content view.
 */
abstract class InflaterBindingActivity<DB : ViewDataBinding> : BaseActivity<DB>()
