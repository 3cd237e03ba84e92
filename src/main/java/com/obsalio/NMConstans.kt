/*
 * Defines internal string keys for the fid, source, medium, campaign name, campaign id and
 * deeplink values.
 */
package com.obsalio

internal object NMConstans {

    internal const val KEY_FID = "nm_fid"
    internal const val KEY_SOURCE = "nm_source"
    internal const val KEY_MEDIUM = "nm_medium"
    internal const val KEY_CAMPAIGN_NAME = "nm_campname"
    internal const val KEY_CAMPAIGN_ID = "nm_campid"
    internal const val KEY_DEEPLINK = "nm_deeplink"
}
