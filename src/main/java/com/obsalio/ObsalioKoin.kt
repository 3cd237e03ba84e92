package com.obsalio

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * Holds the SDK's own dependency graph.
 */
object ObsalioKoin {

    /**
     * Reading this before startKoin throws UninitializedPropertyAccessException.
     */
    lateinit var nmKoinInstance: KoinApplication

    /**
     * Kept as var so updateNetwork can swap it.
     */
    var networkModule = module {
        single {
            baseRetrofit
                .baseUrl(NmPreferences().getBase())
                .build()
                .create(NMApiInterface::class.java)
        }
    }

    val mainModule = module {
        single { ObsalioLogger() }
        single { k0() }
        single { d0() }
        single { f0() }
        single { ImageFetcher() }
        single { w0() }
        single { b1() }
        single { q1() }
        single { e0() }
        single { x0() }
        single { ObsalioLifeCycleObserver() }
        single { NMLocationManager(ObsalioCallbacks) }
        single { NMInstallReferrer() }
        single { ActionManager() }
        single { m0() }
        single { p0() }
        single { NMCarouselManager() }
        single { m1() }
        single { ObsalioExecutor(loggerCallback = ObsalioCallbacks.logger) }
        single { ObsalioCallbacks }
    }

    @JvmStatic
    @JvmOverloads
    fun <T : Any> get(
        clazz: Class<T>,
        qualifier: Qualifier? = null,
        parameters: ParametersDefinition? = null
    ): T {
        return nmKoinInstance.koin.get(clazz.kotlin, qualifier, parameters)
    }

    @JvmStatic
    fun startKoin(context: Context) {
        // koinApplication builds a standalone container rather than the global one, so it cannot
        // clash with a host app's Koin.
        nmKoinInstance = koinApplication {
            androidContext(context)
            modules(networkModule, mainModule)
        }
    }

    // Unloads the current network module and loads a newly built one in its place.
    @JvmStatic
    fun updateNetwork() {
        if (!::nmKoinInstance.isInitialized) return

        // Must run before networkModule is reassigned, since unloading needs the module instance
        // that was loaded.
        nmKoinInstance.unloadModules(networkModule)
        networkModule = module {
            single {
                baseRetrofit
                    .baseUrl(nmState.base)
                    .client(OkHttpClientBuilder.protectedOkHttpClient())
                    .build()
                    .create(NMApiInterface::class.java)
            }
        }
        // The single is built on first lookup, so base and client are read then, not here.
        nmKoinInstance.modules(listOf(networkModule))
    }

}
