/*
 * Defines the Bundle keys written by newInstance and read back by the selection fragment. A key
 * must match on both sides, or the read falls back to null or MULTIPLE.
 */
package com.cyneria.ligtv.ui.fragment.favoriteTeam.splash

const val ARG_SELECTION_MODE = "arg.selection_mode"
const val ARG_REWRITE_ID = "arg.rewriteId"
const val ARG_LEAGUE_NAME = "arg.leagueName"
