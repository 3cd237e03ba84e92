/*
 * Converts AdJsonEntity to and from a JSON object with the keys sizes, unitCode and description
 * through Moshi. fromJson hands each value to a per-type adapter and tracks in a bit mask which
 * optional keys appeared. It then calls either the primary constructor or, when some optional key
 * was absent, Kotlin's default-argument constructor, found by reflection and cached in
 * constructorRef.
 */
package com.cyneria.ligtv.entity.viewEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdJsonEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdJsonEntity>() {

    /**
     * Key order fixes the indices selectName returns: 0 for sizes, 1 for unitCode, 2 for
     * description, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sizes", "unitCode", "description")

    private val nullableListOfArrayOfIntAdapter: JsonAdapter<List<Array<Int>>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, Types.arrayOf(Int::class.javaObjectType)), emptySet(), "sizes")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "unitCode")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Cached after the first reflective lookup; Volatile makes the stored value visible to other
     * threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AdJsonEntity>? = null
    override fun toString(): String {
        return buildString(34) { append("GeneratedJsonAdapter(AdJsonEntity)") }
    }

    override fun fromJson(reader: JsonReader): AdJsonEntity {
        var sizes: List<Array<Int>>? = null
        var unitCode: String? = null
        var description: String? = null
        // All bits start set; reading sizes clears bit 0 and reading description clears bit 2,
        // while the required unitCode clears none.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sizes = nullableListOfArrayOfIntAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    unitCode = stringAdapter.fromJson(reader)
                    // An explicit JSON null for the required unitCode fails here, which is
                    // reported apart from the key being absent entirely.
                    if (unitCode == null) {
                        throw Util.unexpectedNull("unitCode", "unitCode", reader)
                    }

                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffa is -1 with bits 0 and 2 cleared, so this holds only when both sizes and
        // description were read. For example, only unitCode and sizes gives 0xfffffffe and takes
        // the reflective branch.
        return if (mask == 0xfffffffa.toInt()) {
            AdJsonEntity(
                sizes = sizes,
                unitCode = unitCode ?: throw Util.missingProperty("unitCode", "unitCode", reader),
                description = description
            )
        } else {
            @Suppress("RemoveExplicitTypeArguments")
            val _constructor = this.constructorRef ?: AdJsonEntity::class.java.getDeclaredConstructor(List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            @Suppress("RemoveExplicitTypeArguments")
            val _arguments = arrayOfNulls<Any>(5)
            _arguments[0] = sizes
            _arguments[1] = unitCode ?: throw Util.missingProperty("unitCode", "unitCode", reader)
            _arguments[2] = description
            // A set bit tells the default-argument constructor to use that parameter's default
            // instead of the null passed for it.
            _arguments[3] = mask
            _arguments[4] = null
            _constructor.newInstance(*_arguments)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AdJsonEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sizes")
        nullableListOfArrayOfIntAdapter.toJson(writer, value_.sizes)
        writer.name("unitCode")
        stringAdapter.toJson(writer, value_.unitCode)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
