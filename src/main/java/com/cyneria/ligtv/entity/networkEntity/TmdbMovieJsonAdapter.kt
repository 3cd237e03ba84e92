/*
 * Converts TmdbMovie to and from JSON objects with Moshi's streaming JsonReader and JsonWriter.
 * fromJson matches each key against a fixed name list and reads its value with one of five type
 * adapters taken from the Moshi instance at construction. It records in a bitmask which of the 14
 * fields appeared. When all appeared it calls the normal constructor; otherwise it finds, caches
 * and invokes a reflective constructor that fills missing fields with their declared defaults.
 * toJson writes all 14 properties back in the same key order.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor


class TmdbMovieJsonAdapter(moshi: Moshi) : JsonAdapter<TmdbMovie>() {
    @Volatile
    private var constructorRef: Constructor<TmdbMovie>? = null

    /**
     * Index order here is the contract: selectName returns a position in this list, and the when
     * branches and mask bits 0 to 13 use the same positions, so reordering or inserting a name
     * must be mirrored in both.
     */
    private val options = JsonReader.Options.of("adult", "backdrop_path", "id", "original_language", "original_title", "overview", "popularity", "poster_path", "release_date", "title", "video", "vote_average", "vote_count", "isLiked")

    /**
     * Shared by adult and video, and accepts JSON null for either.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "adult")

    /**
     * Shared by the seven String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "backdrop_path")

    /**
     * Shared by id and vote_count.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * Shared by popularity and vote_average.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "popularity")

    /**
     * Non-null Boolean adapter for isLiked; a JSON null still comes back as null here, which
     * fromJson below rejects.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isLiked")

    override fun toString(): String = "GeneratedJsonAdapter(TmdbMovie)"

    override fun fromJson(reader: JsonReader): TmdbMovie {
        // Primitive placeholder: if isLiked is absent, bit 13 stays set and the constructor
        // substitutes the property's own default instead of this value.
        var isLiked = false
        reader.beginObject()
        var adult: Boolean? = null
        var backdrop_path: String? = null
        var id: Int? = null
        var original_language: String? = null
        var original_title: String? = null
        var overview: String? = null
        var popularity: Double? = null
        var poster_path: String? = null
        var release_date: String? = null
        var title: String? = null
        var video: Boolean? = null
        var vote_average: Double? = null
        var vote_count: Int? = null
        // One bit per option index, all set at start because -1 has every bit one; reading field i
        // clears bit i, so a bit still set marks a missing key.
        var `mask$0` = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values and leave the
                    // mask unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    adult = nullableBooleanAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit "adult":
                    // null yields null rather than the default false; the same holds for every
                    // nullable field.
                    `mask$0` = `mask$0` and 1.inv()
                }
                1 -> {
                    backdrop_path = nullableStringAdapter.fromJson(reader)
                    `mask$0` = `mask$0` and (1 shl 1).inv()
                }
                2 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    `mask$0` = `mask$0` and (1 shl 2).inv()
                }
                3 -> {
                    original_language = nullableStringAdapter.fromJson(reader)
                    `mask$0` = `mask$0` and (1 shl 3).inv()
                }
                4 -> {
                    original_title = nullableStringAdapter.fromJson(reader)
                    `mask$0` = `mask$0` and (1 shl 4).inv()
                }
                5 -> {
                    overview = nullableStringAdapter.fromJson(reader)
                    `mask$0` = `mask$0` and (1 shl 5).inv()
                }
                6 -> {
                    popularity = nullableDoubleAdapter.fromJson(reader)
                    `mask$0` = `mask$0` and (1 shl 6).inv()
                }
                7 -> {
                    poster_path = nullableStringAdapter.fromJson(reader)
                    `mask$0` = `mask$0` and (1 shl 7).inv()
                }
                8 -> {
                    release_date = nullableStringAdapter.fromJson(reader)
                    `mask$0` = `mask$0` and (1 shl 8).inv()
                }
                9 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    `mask$0` = `mask$0` and (1 shl 9).inv()
                }
                10 -> {
                    video = nullableBooleanAdapter.fromJson(reader)
                    `mask$0` = `mask$0` and (1 shl 10).inv()
                }
                11 -> {
                    vote_average = nullableDoubleAdapter.fromJson(reader)
                    `mask$0` = `mask$0` and (1 shl 11).inv()
                }
                12 -> {
                    vote_count = nullableIntAdapter.fromJson(reader)
                    `mask$0` = `mask$0` and (1 shl 12).inv()
                }
                13 -> {
                    // A JSON null for isLiked throws an exception naming the field and the
                    // reader's path, since the property cannot hold null.
                    isLiked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLiked",
                        "isLiked", reader)
                    // Clearing bits 0 through 13 from -1 leaves -16384, the value tested after the
                    // loop.
                    `mask$0` = `mask$0` and (1 shl 13).inv()
                }
            }
        }
        reader.endObject()
        // Every one of the 14 fields was read, so no defaults are needed
        if (`mask$0` == -16384) {
            return TmdbMovie(adult = adult, backdrop_path = backdrop_path, id = id,
                original_language = original_language, original_title = original_title, overview =
                overview, popularity = popularity, poster_path = poster_path, release_date =
                release_date, title = title, video = video, vote_average = vote_average, vote_count =
                vote_count, isLiked = isLiked)
        }
        // Missing fields take their defaults through the synthetic default-arguments constructor
        val localConstructor: Constructor<TmdbMovie> = this.constructorRef
            ?: TmdbMovie::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
                String::class.java, Double::class.javaObjectType, String::class.java, String::class.java,
                String::class.java, Boolean::class.javaObjectType, Double::class.javaObjectType,
                Int::class.javaObjectType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Example: JSON with only id and title clears bits 2 and 9, giving -1 and not 4 and not
        // 512 = -517; the trailing Int tells the constructor which arguments to replace with
        // defaults, so adult becomes false and backdrop_path an empty string, and the final null
        // fills the marker slot.
        return localConstructor.newInstance(adult, backdrop_path, id, original_language, original_title,
            overview, popularity, poster_path, release_date, title, video, vote_average, vote_count,
            isLiked, `mask$0`, null)
    }

    /**
     * Writes every property under its JSON key in options order, passing nulls to the nullable
     * adapters rather than skipping them here.
     */
    override fun toJson(writer: JsonWriter, value_: TmdbMovie?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("adult")
        nullableBooleanAdapter.toJson(writer, value_.adult)
        writer.name("backdrop_path")
        nullableStringAdapter.toJson(writer, value_.backdrop_path)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("original_language")
        nullableStringAdapter.toJson(writer, value_.original_language)
        writer.name("original_title")
        nullableStringAdapter.toJson(writer, value_.original_title)
        writer.name("overview")
        nullableStringAdapter.toJson(writer, value_.overview)
        writer.name("popularity")
        nullableDoubleAdapter.toJson(writer, value_.popularity)
        writer.name("poster_path")
        nullableStringAdapter.toJson(writer, value_.poster_path)
        writer.name("release_date")
        nullableStringAdapter.toJson(writer, value_.release_date)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("video")
        nullableBooleanAdapter.toJson(writer, value_.video)
        writer.name("vote_average")
        nullableDoubleAdapter.toJson(writer, value_.vote_average)
        writer.name("vote_count")
        nullableIntAdapter.toJson(writer, value_.vote_count)
        writer.name("isLiked")
        // isLiked is written too, so a serialized movie keeps its liked flag when read back by
        // fromJson.
        booleanAdapter.toJson(writer, value_.isLiked)
        writer.endObject()
    }
}
