/*
 * Defines the rows a player statistics list is built from, as a sealed hierarchy so a `when` over
 * them must cover every subclass. Each subclass wraps one row's data and reports a
 * PlayerAdapterItemType through viewType, which a list adapter can switch on to choose a layout.
 * Most subclasses fix that type in a getter; two take it from the constructor instead.
 */
package com.cyneria.ligtv.entity.viewEntity.player

import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.SquadViewEntity

sealed class StatisticBaseEntity {
    /**
     * Abstract, so every subclass must state which row kind it is.
     */
    abstract val viewType: PlayerAdapterItemType
    class StatisticHeaderItem(val item: StaticHeaderViewEntity) : StatisticBaseEntity() {
        override val viewType: PlayerAdapterItemType
            get() = PlayerAdapterItemType.HEADER
    }

    class StatisticTabsItem(val item: List<String>) : StatisticBaseEntity() {
        override val viewType: PlayerAdapterItemType
            get() = PlayerAdapterItemType.TABS
    }

    /**
     * The type comes from the caller, so the same list of seasonal entries can appear as whichever
     * PlayerAdapterItemType is passed in.
     */
    class StatisticSeasonalInformationItem(
        val item: List<SeasonalInformationViewEntity>,
        private val playerAdapterItemType: PlayerAdapterItemType
    ) : StatisticBaseEntity() {
        override val viewType: PlayerAdapterItemType
            get() = playerAdapterItemType
    }

    /**
     * Both wrappers default to null, so a row may carry the profile entry, the statistic entry,
     * both or neither.
     */
    class StatisticOrganizationItem(
        val seasonItemForProfile: OrganizationWrapperItem? = null,
        val seasonItemForStatistic: OrganizationWrapperItem? = null
    ) : StatisticBaseEntity() {
        override val viewType: PlayerAdapterItemType
            get() = PlayerAdapterItemType.ORGANIZATION
    }

    class StatisticTitle(val item: String) : StatisticBaseEntity() {
        override val viewType: PlayerAdapterItemType
            get() = PlayerAdapterItemType.TITLE
    }

    /**
     * isLastPosition defaults to null, so a caller that never sets it leaves the position unknown
     * rather than false.
     */
    class StatisticItem(
        val item: StatisticItemViewEntity,
        val isLastPosition: Boolean? = null
    ) : StatisticBaseEntity() {
        override val viewType: PlayerAdapterItemType
            get() = PlayerAdapterItemType.STATISTIC
    }

    class StatisticDisciplineItem(val item: StatisticDisciplineItemViewEntity) : StatisticBaseEntity() {
        override val viewType: PlayerAdapterItemType
            get() = PlayerAdapterItemType.DISCIPLINE
    }

    /**
     * goalEvents may be null as well as empty, so readers must handle both.
     */
    class StatisticGoalEventsItem(val goalEvents: List<PlayerGoalEventViewEntity>?) : StatisticBaseEntity() {
        override val viewType: PlayerAdapterItemType
            get() = PlayerAdapterItemType.GOAL_EVENTS
    }
    /**
     * Here viewType is a constructor property that overrides the abstract one directly, so the
     * caller picks the row kind.
     */
    class StatisticNews(val grandAdapterItem: List<GrandAdapterItem>, override val viewType: PlayerAdapterItemType) :
        StatisticBaseEntity()

    class StatisticTeamMatesItem(val squadViewEntities: List<SquadViewEntity>) : StatisticBaseEntity() {
        override val viewType: PlayerAdapterItemType
            get() = PlayerAdapterItemType.TEAM_MATES
    }
}
