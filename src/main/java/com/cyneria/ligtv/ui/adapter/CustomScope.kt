/*
 * Builds a coroutine scope whose SupervisorJob keeps one failing child from cancelling its
 * siblings, on Dispatchers.Default unless another dispatcher is given.
 */
package com.cyneria.ligtv.ui.adapter

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

fun CustomScope(
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) = CoroutineScope(SupervisorJob() + dispatcher)
