package com.cyneria.ligtv.ui.fragment

/**
 * Bundle key; writer and reader must use this exact string.
 */
const val IS_SHOW_RELATED_NEWS = "is.show.related.news"
