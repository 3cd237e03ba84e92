/*
 * Reads and writes BaseResponseFavoriteTeam as a JSON object whose keys "data", "message" and
 * "success" are all required. Field adapters are built once in the constructor, the data one from
 * the single type argument, so one class serves any payload type. fromJson fills local slots while
 * walking the object and validates them after endObject; toJson writes the pairs back in the same
 * key order.
 */
package com.cyneria.ligtv.entity.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class BaseResponseFavoriteTeamJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<BaseResponseFavoriteTeam<T>>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "message",
        "success"
    )

    private val tNullableAnyAdapter: JsonAdapter<T> =
        types.let {
            // Exactly one type argument, for T, is accepted: BaseResponseFavoriteTeam<Team> passes
            // [Team], and any other array size throws IllegalArgumentException while the adapter
            // is built.
            require(it.size == 1) {
                "TypeVariable mismatch: Expecting ${1} type for generic type variables [${"T"}], but received ${it.size}"
            }
            moshi.adapter(it[0], emptySet(), "data")
        }

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "message")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "success")

    override fun fromJson(reader: JsonReader): BaseResponseFavoriteTeam<T> {
        var data: T? = null
        var message: String? = null
        var success: Boolean? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value; an explicit JSON null throws unexpectedNull
        // at once, while a key that never appears is reported by missingProperty after endObject.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = tNullableAnyAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("data_", "data", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("message", "message", reader)
                2 -> success = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("success", "success", reader)
                -1 -> {
                    // Unknown keys are skipped together with their value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BaseResponseFavoriteTeam<T>(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            success = success ?: throw Util.missingProperty("success", "success", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BaseResponseFavoriteTeam<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        tNullableAnyAdapter.toJson(writer, value_.data)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }

    /**
     * Capacity 46 equals the 21 + 24 + 1 characters appended.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("BaseResponseFavoriteTeam")
        append(')')
    }
}
