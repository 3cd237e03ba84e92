/*
 * Defines three constants, PROFILE, STATISTIC and ORGANIZATION, in that declaration order.
 */
package com.cyneria.ligtv.usecase

enum class PrepareType {
    PROFILE, STATISTIC, ORGANIZATION
}
