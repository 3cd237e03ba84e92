/*
 * Reads and writes BaseResponseSportBill as a JSON object keyed "Data", "errCode" and "message",
 * with no required key: fromJson builds the object from whatever was found, so an empty object {}
 * gives all three fields null. One adapter, built from the single type argument, handles Data, and
 * one String adapter serves both errCode and message.
 */
package com.cyneria.ligtv.entity.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class BaseResponseSportBillJsonAdapter<T>(
        moshi: Moshi,
        types: Array<Type>
) : JsonAdapter<BaseResponseSportBill<T>>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "Data",
            "errCode",
            "message"
    )

    private val nullableTNullableAnyAdapter: JsonAdapter<T?> = types.let {
        // A single type argument is required, as in BaseResponseSportBill<Bill> giving [Bill]; any
        // other count throws IllegalArgumentException.
        require(it.size == 1) { "TypeVariable mismatch: Expecting ${1} type for generic type variables [${"T"}], but received ${it.size}" }
        moshi.adapter(it[0], emptySet(), "model")
    }

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "errCode")

    override fun fromJson(reader: JsonReader): BaseResponseSportBill<T> {
        var model: T? = null
        var errCode: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null checks here: a JSON null or a missing key leaves the field null, and a
                // repeated key keeps its last value.
                0 -> model = nullableTNullableAnyAdapter.fromJson(reader)
                1 -> errCode = nullableStringAdapter.fromJson(reader)
                2 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BaseResponseSportBill<T>(
                model = model,
                errCode = errCode,
                message = message
        )
    }

    /**
     * Null model, errCode or message are handed to the adapters as they are; the writer's
     * serializeNulls setting decides whether those pairs appear.
     */
    override fun toJson(writer: JsonWriter, value_: BaseResponseSportBill<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Data")
        nullableTNullableAnyAdapter.toJson(writer, value_.model)
        writer.name("errCode")
        nullableStringAdapter.toJson(writer, value_.errCode)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("BaseResponseSportBill")
        append(')')
    }
}
