/*
 * Reads and writes the single-key wrapper object, passing the "highlights" array to a list adapter
 * that Moshi builds for VideoHighlightEntity elements. Unknown keys are skipped.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class VideoHighlightListEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoHighlightListEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("highlights")

    /**
     * The parameterized List type makes Moshi look up the element adapter for
     * VideoHighlightEntity, which decodes each array entry.
     */
    private val nullableListOfVideoHighlightEntityAdapter:
            JsonAdapter<List<VideoHighlightEntity>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, VideoHighlightEntity::class.java), emptySet(), "highlights")

    override fun toString(): String = "GeneratedJsonAdapter(VideoHighlightListEntity)"

    override fun fromJson(reader: JsonReader): VideoHighlightListEntity {
        // Stays null when the key is absent or holds JSON null.
        var highlights: List<VideoHighlightEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> highlights = nullableListOfVideoHighlightEntityAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VideoHighlightListEntity(
                highlights = highlights
        )
    }

    override fun toJson(writer: JsonWriter, value: VideoHighlightListEntity?) {
        // A null wrapper throws, but a wrapper with null highlights is written through the list
        // adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("highlights")
        nullableListOfVideoHighlightEntityAdapter.toJson(writer, value.highlights)
        writer.endObject()
    }
}
