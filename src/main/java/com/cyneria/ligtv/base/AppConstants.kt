/*
 * Declares AppConstants, an empty class with no members or behavior.
 */
package com.cyneria.ligtv.base

class AppConstants
