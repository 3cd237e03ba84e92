/*
 * Reads and writes SeasonInformation as a JSON object through delegate adapters obtained from the
 * Moshi instance at construction. fromJson matches each key against options, sends the value to
 * the adapter for that field and skips unknown keys. Whether rounds was seen decides between the
 * primary constructor and a cached synthetic one that applies the default. toJson always emits all
 * five keys in a fixed order.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SeasonInformationJsonAdapter(moshi: Moshi) : JsonAdapter<SeasonInformation>() {
    /**
     * Positions here are the indices selectName returns below, so reordering the names changes
     * which variable each value lands in.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("current", "id", "name", "optaId", "rounds")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "current")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableListOfRoundsAdapter: JsonAdapter<List<SeasonInformation.Rounds>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SeasonInformation.Rounds::class.java
            ), emptySet(), "rounds"
        )

    /**
     * Caches the reflective constructor lookup after the first object that lacks rounds. Because
     * it is volatile, other threads see the stored reference, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SeasonInformation>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SeasonInformation)".toString()

    override fun fromJson(reader: JsonReader): SeasonInformation {
        var boolean0: Boolean? = null
        var long1: Long? = null
        var string2: String? = null
        var long3: Long? = null
        var listOfRounds4: List<SeasonInformation.Rounds>? = null
        // This is the default-parameter mask, where -1 marks every parameter as defaulted.
        // Clearing bit 4 (rounds) gives -1 & ~16 = -17.
        var int5 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> boolean0 = nullableBooleanAdapter.fromJson(reader)
                1 -> long1 = nullableLongAdapter.fromJson(reader)
                2 -> string2 = nullableStringAdapter.fromJson(reader)
                3 -> long3 = nullableLongAdapter.fromJson(reader)
                4 -> {
                    listOfRounds4 = nullableListOfRoundsAdapter.fromJson(reader)
                    // This is set even when the value is JSON null, so an explicit null still
                    // takes the primary constructor.
                    int5 = -17
                }
                -1 -> {
                    // Unknown keys consume both name and value, which keeps the loop aligned with
                    // the stream.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (int5 == -17) {
            return SeasonInformation(boolean0, long1, string2, long3, listOfRounds4)
        }
        // Reached only when rounds was absent. The synthetic constructor takes the mask plus a
        // trailing marker argument passed as null, and it fills rounds with its default null.
        val constructor = constructorRef
            ?: SeasonInformation::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                Long::class.javaObjectType,
                String::class.java,
                Long::class.javaObjectType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
        return constructor.newInstance(boolean0, long1, string2, long3, listOfRounds4, int5, null)
    }

    override fun toJson(writer: JsonWriter, value_: SeasonInformation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and null-valued fields are included.
        writer.beginObject()
        writer.name("current")
        nullableBooleanAdapter.toJson(writer, value_.current)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("optaId")
        nullableLongAdapter.toJson(writer, value_.optaId)
        writer.name("rounds")
        nullableListOfRoundsAdapter.toJson(writer, value_.rounds)
        writer.endObject()
    }
}
