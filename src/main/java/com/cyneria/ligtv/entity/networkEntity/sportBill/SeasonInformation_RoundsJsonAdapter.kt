/*
 * Decodes and encodes SeasonInformation.Rounds with Moshi by matching the three JSON keys against
 * a fixed options table and passing each value to a nullable adapter for its type. Reading and
 * writing use the same key names, so an object written by toJson reads back unchanged through
 * fromJson.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SeasonInformation_RoundsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SeasonInformation.Rounds>() {
    /**
     * The key order here sets the indices that selectName returns, so the branches in fromJson
     * must follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("round", "stageId", "weekName")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "round")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "stageId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "weekName")

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("SeasonInformation.Rounds").append(')') }

    override fun fromJson(reader: JsonReader): SeasonInformation.Rounds {
        var round: Int? = null
        var stageId: Long? = null
        var weekName: String? = null
        // Keys may arrive in any order. A missing key leaves its field null, and if a key repeats,
        // the last value wins.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is accepted and gives null, the same result as an
                    // absent key.
                    round = nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    stageId = nullableLongAdapter.fromJson(reader)
                }
                2 -> {
                    weekName = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return SeasonInformation.Rounds(
            round = round,
            stageId = stageId,
            weekName = weekName
        )
    }

    /**
     * Each call writes all three keys, including those whose value is null. A null object itself
     * is rejected rather than written.
     */
    override fun toJson(writer: JsonWriter, value: SeasonInformation.Rounds?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                "values.")
        }
        writer.beginObject()
        writer.name("round")
        nullableIntAdapter.toJson(writer, value.round)

        writer.name("stageId")
        nullableLongAdapter.toJson(writer, value.stageId)

        writer.name("weekName")
        nullableStringAdapter.toJson(writer, value.weekName)

        writer.endObject()
    }
}
