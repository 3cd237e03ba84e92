/*
 * Pairs a resolved component kind with its optional container class, key, display order and
 * settings.
 */
package com.cyneria.ligtv.entity.viewEntity

data class ComponentsItemViewEntity(
    val componentType: ComponentType,
    val containerClass: String? = null,
    val key: String? = null,
    val order: Int? = null,
    val componentSettingViewEntity: ComponentSettingViewEntity? = null

)
