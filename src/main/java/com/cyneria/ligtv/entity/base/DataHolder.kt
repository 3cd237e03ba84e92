/*
 * A sealed result type that holds either a Success payload or an Error with code, cause and
 * message. mapAndResponseIfSuccess maps Success data, turns null data into an Error and passes any
 * Error through unchanged.
 */
package com.cyneria.ligtv.entity.base

sealed class DataHolder<out T> {
    /**
     * Only code is mutable, and it defaults to 500.
     */
    data class Error(
        var code: Int? = 500,
        val exception: Throwable?,
        val message: String = "An error occured"
    ) :
        DataHolder<Nothing>()

    data class Success<T>(val data: T) : DataHolder<T>()
}

fun <T, Z> DataHolder<T>.mapAndResponseIfSuccess(mapper: (T) -> Z): DataHolder<Z> = when (this) {
    is DataHolder.Success -> {
        println("Which Thread On UseCase  ${Thread.currentThread()}")
        // A Success holding null becomes an Error with code 500, so the mapper never receives
        // null.
        if (data != null) {
            DataHolder.Success(mapper(data))
        } else
            DataHolder.Error(exception = Exception("Something wrong with response"))
    }
    is DataHolder.Error -> {
        println("Which Thread On UseCase  ${Thread.currentThread()}")
        this
    }
}
