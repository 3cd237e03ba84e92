/*
 * Holds component and tag lists; both are nullable, tag entries too, with no defaults.
 */
package com.cyneria.ligtv.entity.viewEntity

data class MainPageViewEntity(val components: List<ComponentsItemViewEntity>?, val tags: List<ActiveLeagueViewEntity?>?)
