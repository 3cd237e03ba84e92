/*
 * Empty config type with no properties; RightMenu holds one as its settings.
 */
package com.cyneria.ligtv.entity.networkEntity.config

class Settings
