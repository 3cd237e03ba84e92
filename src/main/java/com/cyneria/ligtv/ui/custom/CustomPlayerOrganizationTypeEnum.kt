/*
 * Names two player organization modes: PROFILE and STATISTIC.
 */
package com.cyneria.ligtv.ui.custom

enum class CustomPlayerOrganizationTypeEnum { PROFILE, STATISTIC }
