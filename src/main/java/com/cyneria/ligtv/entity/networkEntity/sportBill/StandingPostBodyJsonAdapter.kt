/*
 * A Moshi adapter that reads and writes StandingPostBody by hand. Incoming names are matched
 * against a fixed option list, and each value goes through shared boxed Long or Int adapters.
 * Writing always emits all four keys in the same order.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StandingPostBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StandingPostBody>() {
    /**
     * The positions here must match the indices handled in fromJson's when branches, so reordering
     * one means reordering the other.
     */
    private val options = JsonReader.Options.of("organisationId", "round", "seasonId", "stageId")

    /**
     * A single adapter serves organizationId, seasonId and stageId alike.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "organizationId")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "round")

    override fun toString(): String = "GeneratedJsonAdapter(StandingPostBody)"

    override fun fromJson(reader: JsonReader): StandingPostBody {
        reader.beginObject()
        var organizationId: Long? = null
        var round: Int? = null
        var seasonId: Long? = null
        var stageId: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields in the
                    // JSON don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> organizationId = nullableLongAdapter.fromJson(reader)
                1 -> round = nullableIntAdapter.fromJson(reader)
                2 -> seasonId = nullableLongAdapter.fromJson(reader)
                3 -> stageId = nullableLongAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing key leaves its property null, and a repeated key keeps the last value read.
        return StandingPostBody(organizationId, round, seasonId, stageId)
    }

    override fun toJson(writer: JsonWriter, value_: StandingPostBody?) {
        // Only a null body throws here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("organisationId")
        nullableLongAdapter.toJson(writer, value_.organizationId)
        writer.name("round")
        nullableIntAdapter.toJson(writer, value_.round)
        writer.name("seasonId")
        nullableLongAdapter.toJson(writer, value_.seasonId)
        writer.name("stageId")
        nullableLongAdapter.toJson(writer, value_.stageId)
        writer.endObject()
    }
}
