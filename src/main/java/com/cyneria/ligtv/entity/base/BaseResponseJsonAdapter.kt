/*
 * Reads and writes BaseResponse as a JSON object keyed "Data", "Messages" and "Status". Only Data
 * is required; Messages and Status take whatever their adapters return, so a missing entry leaves
 * them null. The Data adapter comes from the single type argument, letting one class serve every
 * payload type.
 */
package com.cyneria.ligtv.entity.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class BaseResponseJsonAdapter<T>(
        moshi: Moshi,
        types: Array<Type>,

) : JsonAdapter<BaseResponse<T>>() {
        private val options: JsonReader.Options = JsonReader.Options.of(
                "Data",
                "Messages",
                "Status"
        )

        private val tNullableAnyAdapter: JsonAdapter<T> = types.let {
                // For BaseResponse<List<Match>> the types array holds just List<Match>; any other
                // size throws IllegalArgumentException while the adapter is constructed.
                require(it.size == 1) { "TypeVariable mismatch: Expecting ${1} type for generic type variables [${"T"}], but received ${it.size}" }
                moshi.adapter(it[0], emptySet(), "model")
        }

        /**
         * Messages is decoded as a List of Any, so its elements come back as whatever Moshi builds
         * for untyped JSON values.
         */
        private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> = moshi.adapter(
                Types.newParameterizedType(List::class.java, Any::class.java),
                emptySet(), "messages")

        /**
         * Uses the boxed Integer class so the adapter's type matches the nullable Int field.
         */
        private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
                emptySet(), "status")

        override fun fromJson(reader: JsonReader): BaseResponse<T> {
                var model: T? = null
                var messages: List<Any>? = null
                var status: Int? = null
                reader.beginObject()
                while (reader.hasNext()) {
                        when (reader.selectName(options)) {
                                // Example: {"Data":null} throws unexpectedNull here, while
                                // {"Status":200} with no Data gets through the loop and fails
                                // later in missingProperty.
                                0 -> model = tNullableAnyAdapter.fromJson(reader) ?: throw
                                Util.unexpectedNull("model", "Data", reader)
                                1 -> messages = nullableListOfAnyAdapter.fromJson(reader)
                                2 -> status = nullableIntAdapter.fromJson(reader)
                                -1 -> {
                                        reader.skipName()
                                        reader.skipValue()
                                }
                        }
                }
                reader.endObject()
                return BaseResponse<T>(
                        model = model ?: throw Util.missingProperty("model", "Data", reader),
                        messages = messages,
                        status = status
                )
        }

        /**
         * All three names are always written; for a null Messages or Status, the writer's
         * serializeNulls setting decides whether the pair is emitted.
         */
        override fun toJson(writer: JsonWriter, value_: BaseResponse<T>?) {
                if (value_ == null) {
                        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                }
                writer.beginObject()
                writer.name("Data")
                tNullableAnyAdapter.toJson(writer, value_.model)
                writer.name("Messages")
                nullableListOfAnyAdapter.toJson(writer, value_.messages)
                writer.name("Status")
                nullableIntAdapter.toJson(writer, value_.status)
                writer.endObject()
        }

        /**
         * Capacity 34 equals the 21 + 12 + 1 characters appended.
         */
        override fun toString(): String = buildString(34) {
                append("GeneratedJsonAdapter(")
                append("BaseResponse")
                append(')')
        }
}
