/*
 * Routes a DataHolder result into LiveData, sending success data and error messages to separate
 * targets.
 */
package com.cyneria.ligtv.extensions

import androidx.lifecycle.MutableLiveData
import com.cyneria.ligtv.entity.base.DataHolder

fun <T> DataHolder<T>.postDataHolder(liveData: MutableLiveData<in T>, errorLiveData: MutableLiveData<String>?) {
    when (this) {
        is DataHolder.Success -> {
            liveData.postValue(this.data)
        }
        is DataHolder.Error -> {
            // With a null error target, errors are dropped silently.
            errorLiveData?.postValue(this.message)
        }
    }
}

/**
 * JvmName keeps this plain form from clashing with the extension's identical JVM signature.
 */
@JvmName("postDataHolderTo")
fun <T> postDataHolder(holder: DataHolder<T>, liveData: MutableLiveData<in T>, errorLiveData: MutableLiveData<String>?) =
    holder.postDataHolder(liveData, errorLiveData)
