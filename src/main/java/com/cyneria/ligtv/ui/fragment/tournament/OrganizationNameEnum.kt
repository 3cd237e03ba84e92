/*
 * Maps each organization level to its lowercase string name.
 */
package com.cyneria.ligtv.ui.fragment.tournament

enum class OrganizationNameEnum(val organizationName: String) {
    ORGANIZATION("organization"),
    SEASON("season"),
    STAGE("stage"),
    ROUND("round")
}
