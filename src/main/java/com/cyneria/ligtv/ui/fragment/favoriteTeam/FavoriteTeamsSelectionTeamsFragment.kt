/*
 * Argument keys for a rewrite id, league name and selection mode.
 */
package com.cyneria.ligtv.ui.fragment.favoriteTeam

const val ARG_REWRITE_ID = "arg.rewriteId"
const val ARG_LEAGUE_NAME = "arg.leagueName"
const val ARG_SELECTION_MODE = "arg.selection_mode"
