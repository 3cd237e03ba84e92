package com.obsalio

import android.os.Bundle
import com.google.gson.JsonParseException

object PushObjectParser {

    const val KEY_PUSH_DATA = "_nm"

    /**
     * Null when the bundle has no "_nm" value or it is not a push object.
     */
    @JvmStatic
    fun parse(bundle: Bundle): ObsalioPushObject? {
        val json = bundle.getString(KEY_PUSH_DATA) ?: return null
        return try {
            GsonUtil.create().fromJson(json, ObsalioPushObject::class.java)
        } catch (e: JsonParseException) {
            null
        }
    }

    /**
     * Copies the data entries of a remote message into a bundle as strings.
     */
    @JvmStatic
    fun bundleOf(data: Map<String, String>?): Bundle = Bundle().apply {
        data?.forEach { (key, value) -> putString(key, value) }
    }
}
