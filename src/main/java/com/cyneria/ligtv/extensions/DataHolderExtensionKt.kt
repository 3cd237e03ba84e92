package com.cyneria.ligtv.extensions

import androidx.lifecycle.MutableLiveData
import com.cyneria.ligtv.entity.base.DataHolder

fun <T> DataHolder<T>.postDataHolder(mutable: MutableLiveData<in T>, data: MutableLiveData<String>?) {
    when (this) {
        is DataHolder.Success -> {
            mutable.postValue(this.data)
        }
        is DataHolder.Error -> {
            // An Error message is dropped when no message LiveData is passed.
            data?.postValue(this.message)
        }
    }
}

@JvmName("postDataHolderTo")
fun <T> postDataHolder(holder: DataHolder<T>, mutable: MutableLiveData<in T>, data: MutableLiveData<String>?) =
    holder.postDataHolder(mutable, data)
