/*
 * Builds and holds a private Koin application, kept apart from Koin's global context, with a
 * network module that supplies a Retrofit NMApiInterface and a main module of singletons.
 * startKoin must run before get or any lookup through nmKoinInstance. updateNetwork later swaps
 * the network module for one built from nmState.base with the protected OkHttp client.
 */
package com.obsalio

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.dsl.koinApplication
import org.koin.dsl.module

object ObsalioKoin {

    /**
     * Reading this before startKoin throws UninitializedPropertyAccessException; the two component
     * objects read it too.
     */
    lateinit var nmKoinInstance: KoinApplication

    /**
     * A var because updateNetwork replaces it, and it must always name the loaded module so that
     * module can be unloaded.
     */
    var networkModule = module {
        single {
            // The base URL is read only when the single is first resolved, not when the module is
            // declared.
            baseRetrofit
                .baseUrl(NmPreferences().getBase())
                .build()
                .create(NMApiInterface::class.java)
        }
    }

    val mainModule = module {
        single { ObsalioLogger() }
        single { StateManager(androidContext()) }
        single { PushManager() }
        single { Storage(androidContext()) }
        single { ImageFetcher() }
        single { NotificationHelper(androidContext()) }
        single { NMTokenRegistrar() }
        single { ObsalioLifeCycleObserver() }
        single { NMLocationManager(ObsalioCallbacks) }
        single { NMInstallReferrer() }
        single { ActionManager() }
        single { RequestSender() }
        single { NMCarouselManager() }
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
        // A second call builds a fresh instance and drops the old one with its singletons.
        nmKoinInstance = koinApplication {
            androidContext(context)
            modules(networkModule, mainModule)
        }
    }

    // Unloads the current network module and loads a newly built one in its place.
    @JvmStatic
    fun updateNetwork() {
        // Before startKoin there is nothing to swap, so the call does nothing.
        if (!::nmKoinInstance.isInitialized) return

        // The old module is unloaded before networkModule is reassigned, while the reference still
        // points to it.
        nmKoinInstance.koin.unloadModules(listOf(networkModule))
        networkModule = module {
            single {
                baseRetrofit
                    .baseUrl(nmState.base)
                    .client(OkHttpClientBuilder.protectedOkHttpClient())
                    .build()
                    .create(NMApiInterface::class.java)
            }
        }
        nmKoinInstance.modules(listOf(networkModule))
    }

}
