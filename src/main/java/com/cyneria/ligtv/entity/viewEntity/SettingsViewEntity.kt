/*
 * Declares an empty class with no members.
 */
package com.cyneria.ligtv.entity.viewEntity

/**
 * Equality compares references.
 */
class SettingsViewEntity
