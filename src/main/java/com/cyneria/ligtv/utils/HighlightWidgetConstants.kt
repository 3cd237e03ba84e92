/*
 * Keys for the highlight widget: its SharedPreferences file name, the stored organization, season,
 * stage and round selection, and the worker key.
 */
package com.cyneria.ligtv.utils

object HighlightWidgetConstants {

    const val WIDGET_SHARED_PREF_KEY = "widget.highlight.shared.pref"

    const val ORGANIZATION_ID = "widget.organization.id"
    const val SEASON_ID = "widget.season.id"
    const val STAGE_ID = "widget.stage.id"
    const val ROUND_ID = "widget.round.id"
    const val ORGANIZATION_NAME = "widget.organization.name"
    const val ORGANIZATION_REWRITE_ID = "widget.organization.rewrite.id"

    const val WORKER_KEY = "widget.highlight"
}
