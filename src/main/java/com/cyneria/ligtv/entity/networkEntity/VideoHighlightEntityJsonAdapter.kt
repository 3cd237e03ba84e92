/*
 * Converts between JSON objects and VideoHighlightEntity by hand-rolled streaming with Moshi.
 * fromJson walks the object's keys once and matches each against a fixed name table by index. It
 * dispatches the value to one of three shared delegate adapters for String, Long and Date, then
 * builds the entity from the collected locals. toJson writes the same eleven names back in table
 * order.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class VideoHighlightEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoHighlightEntity>() {
    /**
     * Index positions here are the branch numbers in fromJson's when, so reordering or inserting a
     * name means renumbering every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description",
            "highlightId", "matchDate", "matchId", "pageLink", "videoDuration", "videoImage",
            "videoThumbnail", "videoTitle", "videoUrl", "viewCount")

    /**
     * One delegate serves all seven string properties; the trailing name is only used by Moshi for
     * error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "description")

    /**
     * javaObjectType requests boxed java.lang.Long so JSON null can decode to null instead of
     * failing as a primitive.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "highlightId")

    /**
     * Date conversion is whatever adapter the supplied Moshi has registered for Date; without one,
     * building this adapter fails.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "matchDate")

    override fun toString(): String = "GeneratedJsonAdapter(VideoHighlightEntity)"

    /**
     * Reads one JSON object and returns a new entity. Keys may come in any order, and a repeated
     * key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): VideoHighlightEntity {
        var description: String? = null
        var highlightId: Long? = null
        var matchDate: Date? = null
        var matchId: Long? = null
        var pageLink: String? = null
        // These three locals start as an empty string to mirror the data class defaults. An absent
        // key therefore gives "", while an explicit JSON null gives null.
        var videoDuration: String? = ""
        // Starts at null because the constructor gives no default here. An absent image or
        // thumbnail key therefore yields null.
        var videoImage: String? = null
        var videoThumbnail: String? = null
        var videoTitle: String? = ""
        var videoUrl: String? = ""
        var viewCount: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index from options, or -1 for any unknown key
            // without consuming it.
            when (reader.selectName(options)) {
                0 -> description = nullableStringAdapter.fromJson(reader)
                1 -> highlightId = nullableLongAdapter.fromJson(reader)
                2 -> matchDate = nullableDateAdapter.fromJson(reader)
                3 -> matchId = nullableLongAdapter.fromJson(reader)
                4 -> pageLink = nullableStringAdapter.fromJson(reader)
                5 -> videoDuration = nullableStringAdapter.fromJson(reader)
                6 -> videoImage = nullableStringAdapter.fromJson(reader)
                7 -> videoThumbnail = nullableStringAdapter.fromJson(reader)
                8 -> videoTitle = nullableStringAdapter.fromJson(reader)
                9 -> videoUrl = nullableStringAdapter.fromJson(reader)
                10 -> viewCount = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Both calls are needed for an unknown key: the name is still pending, and its
                    // whole value, even a nested object or array, must be skipped before the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Throws if the reader is not at the end of this object, so a caller reading a list can
        // continue with the next element.
        reader.endObject()
        return VideoHighlightEntity(
                description = description,
                highlightId = highlightId,
                matchDate = matchDate,
                matchId = matchId,
                pageLink = pageLink,
                videoDuration = videoDuration,
                videoImage = videoImage,
                videoThumbnail = videoThumbnail,
                videoTitle = videoTitle,
                videoUrl = videoUrl,
                viewCount = viewCount
        )
    }

    /**
     * Writes every property under its JSON name, null ones included, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value: VideoHighlightEntity?) {
        // Rejects a null root value; a nullSafe() wrapper is needed where the entity itself may be
        // absent.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("highlightId")
        nullableLongAdapter.toJson(writer, value.highlightId)
        writer.name("matchDate")
        nullableDateAdapter.toJson(writer, value.matchDate)
        writer.name("matchId")
        nullableLongAdapter.toJson(writer, value.matchId)
        writer.name("pageLink")
        nullableStringAdapter.toJson(writer, value.pageLink)
        writer.name("videoDuration")
        nullableStringAdapter.toJson(writer, value.videoDuration)
        writer.name("videoImage")
        nullableStringAdapter.toJson(writer, value.videoImage)
        writer.name("videoThumbnail")
        nullableStringAdapter.toJson(writer, value.videoThumbnail)
        writer.name("videoTitle")
        nullableStringAdapter.toJson(writer, value.videoTitle)
        writer.name("videoUrl")
        nullableStringAdapter.toJson(writer, value.videoUrl)
        writer.name("viewCount")
        nullableLongAdapter.toJson(writer, value.viewCount)
        writer.endObject()
    }
}
