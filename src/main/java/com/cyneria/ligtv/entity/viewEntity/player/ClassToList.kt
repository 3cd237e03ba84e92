/*
 * Lets a statistic group present itself as rows tagged with an id.
 */
package com.cyneria.ligtv.entity.viewEntity.player

interface ClassToList {
    fun getList(id : Long?): StatisticBaseItemViewEntity
}
