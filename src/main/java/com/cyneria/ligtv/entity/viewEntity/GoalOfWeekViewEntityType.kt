/*
 * Tells a goal-of-week list row apart as either a header or a goal.
 */
package com.cyneria.ligtv.entity.viewEntity

enum class GoalOfWeekViewEntityType {
    TYPE_HEADER,
    TYPE_GOAL
}
