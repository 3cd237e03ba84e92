/*
 * Converts VideoListDetail to and from a JSON object with six fixed keys, and each value is
 * handled by an adapter taken once from the given Moshi. fromJson records which keys it saw by
 * clearing bits in an int mask. It then builds the object through the primary constructor or
 * through a cached reflective constructor that applies parameter defaults for absent keys. toJson
 * writes all six keys in a fixed order.
 */
package com.cyneria.ligtv.entity.networkEntity.watchVideoListDetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoListDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoListDetail>() {
    /**
     * selectName returns a key's index in this list, so the order here must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("videoListDescription", "videoListDetails", "videoListId", "videoListRewriteId", "videoListThumbnail", "videoListTitle")

    /**
     * Shared by the four Any-typed properties; the runtime type of what it returns follows the
     * JSON value.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "videoListDescription")

    private val nullableListOfVideoDetailAdapter: JsonAdapter<List<VideoDetail>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VideoDetail::class.java), emptySet(), "videoListDetails")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "videoListId")

    /**
     * Looked up on the first fromJson call that misses a key, then reused; volatile so other
     * threads see the stored instance.
     */
    @Volatile
    private var constructorRef: Constructor<VideoListDetail>? = null

    /**
     * Capacity 37 is the exact length of "GeneratedJsonAdapter(VideoListDetail)": 21 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("VideoListDetail").append(')')
    }

    override fun fromJson(reader: JsonReader): VideoListDetail {
        reader.beginObject()
        var videoListDescription: Any? = null
        var videoListDetails: List<VideoDetail>? = null
        var videoListId: Long? = null
        var videoListRewriteId: Any? = null
        var videoListThumbnail: Any? = null
        var videoListTitle: Any? = null
        // All bits start set; bit n is cleared when the key at options index n is read, even when
        // its value is JSON null, so a bit left set marks an absent key.
        var mask0 = -1
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped with their values; a repeated known key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    videoListDescription = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000001.inv()
                }
                1 -> {
                    videoListDetails = nullableListOfVideoDetailAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000002.inv()
                }
                2 -> {
                    videoListId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000004.inv()
                }
                3 -> {
                    videoListRewriteId = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000008.inv()
                }
                4 -> {
                    videoListThumbnail = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000010.inv()
                }
                5 -> {
                    videoListTitle = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000020.inv()
                }
            }
        }
        reader.endObject()
        return when {
            // Equals 0xffffffc0 only when all six low bits were cleared, meaning every key
            // appeared.
            mask0 == 0xffffffc0.toInt() -> VideoListDetail(
                    videoListDescription,
                    videoListDetails,
                    videoListId,
                    videoListRewriteId,
                    videoListThumbnail,
                    videoListTitle
                )
            else -> {
                val localConstructor = constructorRef ?:
                    VideoListDetail::class.java.getDeclaredConstructor(Any::class.java,
                        List::class.java, Long::class.javaObjectType, Any::class.java, Any::class.java,
                      Any::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            constructorRef = it }
                // Set bits make the matching properties take their declared defaults: JSON with
                // only "videoListId" leaves mask0 at 0xfffffffb, so the other five default. The
                // trailing null fills the marker parameter.
                localConstructor.newInstance(
                    videoListDescription,
                    videoListDetails,
                    videoListId,
                    videoListRewriteId,
                    videoListThumbnail,
                    videoListTitle,
                    mask0,
                    null
                )
            }
        }
    }

    /**
     * Null is rejected rather than written; wrap the adapter with nullSafe() to emit JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: VideoListDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("videoListDescription")
        nullableAnyAdapter.toJson(writer, value_.videoListDescription)
        writer.name("videoListDetails")
        nullableListOfVideoDetailAdapter.toJson(writer, value_.videoListDetails)
        writer.name("videoListId")
        nullableLongAdapter.toJson(writer, value_.videoListId)
        writer.name("videoListRewriteId")
        nullableAnyAdapter.toJson(writer, value_.videoListRewriteId)
        writer.name("videoListThumbnail")
        nullableAnyAdapter.toJson(writer, value_.videoListThumbnail)
        writer.name("videoListTitle")
        nullableAnyAdapter.toJson(writer, value_.videoListTitle)
        writer.endObject()
    }
}
