/*
 * Converts FavoriteTeamEntity to and from a JSON object with Moshi. Reading matches each key
 * against a fixed name table and fills two nullable locals in whatever order the keys arrive. It
 * skips unknown keys and builds the entity only after the object closes. Writing emits both fields
 * in a fixed order through the same two adapters, which are created once in the constructor.
 */
package com.cyneria.ligtv.entity.networkEntity.favoriteTeam

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "RedundantExplicitType")
class FavoriteTeamEntityJsonAdapter(moshi: Moshi) : JsonAdapter<FavoriteTeamEntity>() {
    @Suppress("JavaDefaultMethodsNotOverriddenByDelegation", "RedundantOverride")
    override fun toString(): String = "GeneratedJsonAdapter(" + "FavoriteTeamEntity" + ")"

    /**
     * selectName returns the index in this list, so 0 means topicId and 1 means topicName; the
     * when branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("topicId", "topicName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "topicId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "topicName")

    override fun fromJson(reader: JsonReader): FavoriteTeamEntity {
        var topicId: Int? = null
        var topicName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws immediately, so an explicit null fails differently from
                // an absent key.
                0 -> topicId = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("topicId", "topicId", reader)
                1 -> topicName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("topicName", "topicName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either key is absent, missingProperty is thrown. If a key repeats, the later value
        // wins because each read overwrites the local.
        return FavoriteTeamEntity(
                topicId = topicId ?: throw Util.missingProperty("topicId", "topicId", reader),
                topicName = topicName ?: throw Util.missingProperty("topicName", "topicName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FavoriteTeamEntity?) {
        // Null values are rejected here; callers who need to write null wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topicId")
        intAdapter.toJson(writer, value_.topicId)
        writer.name("topicName")
        stringAdapter.toJson(writer, value_.topicName)
        writer.endObject()
    }
}
