/*
 * Gives Java callers static get and inject over ObsalioKoin's private instance. Both read
 * nmKoinInstance, so startKoin must have run before a value is resolved.
 */
package com.obsalio

import org.koin.core.Koin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

public object ObsalioKoinJavaComponent {

    @JvmStatic
    public val koin: Koin
        get() = ObsalioKoin.nmKoinInstance.koin

    @JvmStatic
    @JvmOverloads
    public operator fun <T : Any> get(
        clazz: Class<T>,
        qualifier: Qualifier? = null,
        parameters: ParametersDefinition? = null
    ): T {
        return koin.get(clazz.kotlin, qualifier, parameters)
    }

    /**
     * The Lazy resolves nothing until its value is first read, so it may be created before
     * startKoin as long as it is read after.
     */
    @JvmStatic
    @JvmOverloads
    public fun <T : Any> inject(
        clazz: Class<T>,
        qualifier: Qualifier? = null,
        mode: LazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED,
        parameters: ParametersDefinition? = null,
    ): Lazy<T> = lazy(mode) { get(clazz, qualifier, parameters) }

}
