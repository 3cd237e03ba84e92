package com.cyneria.ligtv.ui.fragment.team.innerFragments

const val ARG_SELECTED_TEAM =  "arg.selected.team"

/**
 * Key that the team view models read from SavedStateHandle as a Long.
 */
const val ARG_SELECTED_TEAM_ID = "arg.selected.teamId"

const val ARG_SELECTED_TEAM_FOR_ANALYTICS =  "arg.selected.team.for.analytics"
