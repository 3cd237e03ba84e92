/*
 * Sends KoinComponent lookups to ObsalioKoin's private instance, not global Koin.
 */
package com.obsalio

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

public interface ObsalioKoinComponent : KoinComponent {

    public override fun getKoin(): Koin = ObsalioKoin.nmKoinInstance.koin
}
