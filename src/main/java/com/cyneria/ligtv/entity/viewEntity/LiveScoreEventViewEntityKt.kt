/*
 * Declares one compile-time event-type constant that Java code reaches through this fixed class
 * name.
 */
@file:JvmName("LiveScoreEventViewEntityKt")

package com.cyneria.ligtv.entity.viewEntity

const val filterToNotShowForEventType = 4
