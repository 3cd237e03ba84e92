/*
 * Gives every view model a shared errorMessage LiveData that screens can observe.
 */
package com.cyneria.ligtv.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {

    val errorMessage : MutableLiveData<String> = MutableLiveData<String>()

}
