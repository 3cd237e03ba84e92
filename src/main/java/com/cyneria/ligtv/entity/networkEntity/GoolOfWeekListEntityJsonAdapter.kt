/*
 * Converts between JSON objects and GoolOfWeekListEntity using Moshi. Each field is handed to a
 * child adapter that is built once from the Moshi instance. fromJson reads keys in any order,
 * records in a bit mask which of the five keys were present, and then calls either the normal
 * constructor or a defaults constructor that is found by reflection and cached. toJson writes all
 * five keys in a fixed order. The JSON key "goals" maps to the property gools in both directions.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class GoolOfWeekListEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GoolOfWeekListEntity>() {
    /**
     * The position of each name in this list sets its when branch and its mask bit in fromJson, so
     * "goals" is 0 and "voteEndDate" is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("goals", "currentRound", "isClientVoted", "totalVoteCount", "voteEndDate")

    private val nullableListOfGoolOfWeekEntityAdapter: JsonAdapter<List<GoolOfWeekEntity>?> = moshi.adapter(Types.newParameterizedType(List::class.java, GoolOfWeekEntity::class.java), emptySet(), "gools")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "currentRound")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isClientVoted")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "totalVoteCount")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "voteEndDate")

    @Volatile
    private var constructorRef: Constructor<GoolOfWeekListEntity>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GoolOfWeekListEntity)"

    override fun fromJson(reader: JsonReader): GoolOfWeekListEntity {
        var gools: List<GoolOfWeekEntity>? = null
        var currentRound: Long? = null
        // These are placeholders, not parsed values. The reflective call unboxes them into
        // primitive parameters, so they must be non-null even when the key is absent and the mask
        // tells the constructor to use its own default.
        var isClientVoted: Boolean? = false
        var totalVoteCount: Long? = 0L
        var voteEndDate: Date? = null
        // Bit i stays set while key i is still missing, and all bits start set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped along with their values, so extra fields
                    // never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key repeats, the later value overwrites the earlier one, and clearing the
                // same mask bit again has no further effect.
                0 -> {
                    gools = nullableListOfGoolOfWeekEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    currentRound = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // A JSON null for this non-null field throws a JsonDataException that names
                    // the field and the reader path, instead of storing null.
                    isClientVoted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isClientVoted", "isClientVoted", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    totalVoteCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalVoteCount", "totalVoteCount", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    voteEndDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Reading all five keys clears bits 0 to 4, which leaves 0xffffffe0. If only "goals" and
        // "isClientVoted" arrive, mask0 is 0xfffffffa, and the other three fields take their
        // constructor defaults.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return GoolOfWeekListEntity(
                gools = gools,
                currentRound = currentRound,
                isClientVoted = isClientVoted!!,
                totalVoteCount = totalVoteCount!!,
                voteEndDate = voteEndDate
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<GoolOfWeekListEntity> = this.constructorRef ?: GoolOfWeekListEntity::class.java.getDeclaredConstructor(List::class.java, Long::class.javaObjectType, Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType, Date::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The constructor is looked up once and kept in the volatile field, so threads racing on
        // the first call only repeat the same lookup. The arguments follow the Kotlin
        // defaults-constructor layout: the five values, then the mask, then null for the marker.
        return localConstructor.newInstance(
            gools,
            currentRound,
            isClientVoted,
            totalVoteCount,
            voteEndDate,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: GoolOfWeekListEntity?) {
        // Null values are rejected here, so callers must wrap this adapter with nullSafe to write
        // them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The property gools is written under the key "goals", which mirrors how fromJson reads
        // it.
        writer.name("goals")
        nullableListOfGoolOfWeekEntityAdapter.toJson(writer, value_.gools)
        writer.name("currentRound")
        nullableLongAdapter.toJson(writer, value_.currentRound)
        writer.name("isClientVoted")
        booleanAdapter.toJson(writer, value_.isClientVoted)
        writer.name("totalVoteCount")
        longAdapter.toJson(writer, value_.totalVoteCount)
        writer.name("voteEndDate")
        nullableDateAdapter.toJson(writer, value_.voteEndDate)
        writer.endObject()
    }
}
