package com.cyneria.ligtv.utils

/**
 * Supplies the PushInitializer to use, so implementations can be swapped.
 */
interface PushInitializerFactory {
    fun getPushInitializer(): PushInitializer
}
