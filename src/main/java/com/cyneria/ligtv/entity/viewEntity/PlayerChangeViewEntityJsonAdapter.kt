/*
 * Converts PlayerChangeViewEntity to and from JSON objects with Moshi. fromJson matches each key
 * against the options list, reads the value with the adapter for that field's type and clears that
 * field's bit in a mask. When all five keys were present it calls the constructor directly;
 * otherwise it uses a cached reflective constructor that takes the mask so absent fields get their
 * defaults. toJson writes all five keys every time, nulls included.
 */
package com.cyneria.ligtv.entity.viewEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlayerChangeViewEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlayerChangeViewEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of("age", "country", "id", "name", "no")

    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "age")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<PlayerChangeViewEntity>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PlayerChangeViewEntity)"

    override fun fromJson(reader: JsonReader): PlayerChangeViewEntity {
        reader.beginObject()
        var age: Any? = null
        var country: Any? = null
        var id: Int? = null
        var name: String? = null
        var no: Any? = null
        // Every bit starts set, and bit n stands for parameter n (age is 0, no is 4); for example,
        // reading only id clears bit 2 and leaves the mask at -5.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so the reader moves on to
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    age = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    country = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    no = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // The low five bits are all cleared only when every key appeared: -1 with 0x1F cleared
        // equals 0xffffffe0.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return PlayerChangeViewEntity(
                age = age,
                country = country,
                id = id,
                name = name,
                no = no
            )
        } else {
            // The defaults-aware constructor is looked up on first need and then kept in the
            // volatile field for later calls.
            val localConstructor: Constructor<PlayerChangeViewEntity> = this.constructorRef ?:
                    PlayerChangeViewEntity::class.java.getDeclaredConstructor(java.lang.Object::class.java,
                            java.lang.Object::class.java, java.lang.Integer::class.java,
                            java.lang.String::class.java, java.lang.Object::class.java,
                            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with their declared
            // defaults, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(age, country, id, name, no, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PlayerChangeViewEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("age")
        nullableAnyAdapter.toJson(writer, value_.age)
        writer.name("country")
        nullableAnyAdapter.toJson(writer, value_.country)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("no")
        nullableAnyAdapter.toJson(writer, value_.no)
        writer.endObject()
    }
}
