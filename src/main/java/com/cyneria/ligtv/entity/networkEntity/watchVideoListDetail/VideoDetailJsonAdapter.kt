/*
 * Reads and writes VideoDetail as a JSON object with eight known keys. fromJson matches each name
 * against a fixed option table, decodes the value with a shared nullable String or Int adapter,
 * and marks each key seen in a bit mask. When all eight were seen it calls the plain constructor;
 * otherwise it calls a cached reflective constructor that applies the class defaults for the
 * unseen fields.
 */
package com.cyneria.ligtv.entity.networkEntity.watchVideoListDetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoDetail>() {

    /**
     * This order fixes the indices returned by selectName, so it must match the when branches and
     * mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "creationDate", "id", "modifiedDate", "rewriteId",
        "status", "thumbnail", "title", "video"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(), "creationDate"
        )

    /**
     * javaObjectType asks for boxed Integer so null can be read and written for id and status.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(), "id"
        )

    /**
     * Holds the constructor after the first lookup so later partial objects skip reflection.
     */
    @Volatile
    private var constructorRef: Constructor<VideoDetail>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(VideoDetail)"
    }

    override fun fromJson(reader: JsonReader): VideoDetail {
        reader.beginObject()
        // Starts with all bits set; each recognized key clears its own bit, creationDate bit 0
        // through video bit 7, even when its value is an explicit JSON null.
        var mask = -1

        var creationDate: String? = null

        var id: Int? = null

        var modifiedDate: String? = null

        var rewriteId: String? = null

        var status: Int? = null

        var thumbnail: String? = null

        var title: String? = null

        var video: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    creationDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    modifiedDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    rewriteId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    thumbnail = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    video = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
            }
        }
        reader.endObject()
        // Every key present clears bits 0 to 7 of -1, leaving 0xFFFFFF00.
        if (mask == 0xFFFFFF00.toInt()) {
            return VideoDetail(
                creationDate = creationDate,
                id = id,
                modifiedDate = modifiedDate,
                rewriteId = rewriteId,
                status = status,
                thumbnail = thumbnail,
                title = title,
                video = video
            )
        }
        // Types must mirror the Kotlin defaults constructor: the eight properties, an int mask,
        // then the marker; any mismatch makes the lookup throw.
        val localConstructor: Constructor<VideoDetail> = constructorRef ?:
        VideoDetail::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // With only id and title present, bits 1 and 6 are cleared, giving 0xFFFFFFBD; the
        // still-set bits select null defaults for the other six fields.
        return localConstructor.newInstance(
            creationDate,
            id,
            modifiedDate,
            rewriteId,
            status,
            thumbnail,
            title,
            video,
            mask,
            /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value_: VideoDetail?) {
        // Top-level null is rejected; callers needing nullable output wrap the adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        // All eight names are written even for null values; whether null entries appear depends on
        // the writer's serializeNulls setting.
        writer.name("creationDate")
        nullableStringAdapter.toJson(writer, value_.creationDate)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("modifiedDate")
        nullableStringAdapter.toJson(writer, value_.modifiedDate)
        writer.name("rewriteId")
        nullableStringAdapter.toJson(writer, value_.rewriteId)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("thumbnail")
        nullableStringAdapter.toJson(writer, value_.thumbnail)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("video")
        nullableStringAdapter.toJson(writer, value_.video)
        writer.endObject()
    }
}
