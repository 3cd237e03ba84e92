/*
 * Converts NewsExtraDataViewEntity to and from a JSON object keyed EntityId, EntityType, Entity,
 * Data and Code. fromJson reads the keys in any order through the options table and records in a
 * bitmask which ones appeared. It then calls either the plain constructor or a cached defaults
 * constructor. toJson writes all five keys in a fixed order. The child adapters are fetched from
 * the Moshi instance once, when the adapter is built.
 */
package com.cyneria.ligtv.entity.viewEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * NewsExtraDataViewEntity için Moshi JSON adapter'ı.
 */
class NewsExtraDataViewEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewsExtraDataViewEntity>() {

    @Volatile
    private var constructorRef: Constructor<NewsExtraDataViewEntity>? = null

    /**
     * The positions here are the indices selectName returns and fromJson's when branches match on,
     * so this order must stay in step with those branches.
     */
    private val options = JsonReader.Options.of(
        "EntityId",
        "EntityType",
        "Entity",
        "Data",
        "Code"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "entityId")

    /**
     * Shared by EntityType, Data and Code.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "entityType")

    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "entity")

    override fun fromJson(reader: JsonReader): NewsExtraDataViewEntity {
        var entityId: Int? = null
        var entityType: String? = null
        var entity: Any? = null
        var data: String? = null
        var code: String? = null
        // Bit i cleared means the i-th field was read from JSON
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // A name not in options gives -1. A repeated key overwrites the value read earlier.
            when (reader.selectName(options)) {
                0 -> {
                    entityId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    entityType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    entity = nullableAnyAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    data = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -32 is -1 with bits 0 to 4 cleared, meaning all five keys were seen, even if some held
        // JSON null.
        if (mask == -32) {
            return NewsExtraDataViewEntity(
                entityId = entityId,
                entityType = entityType,
                entity = entity,
                data = data,
                code = code
            )
        }

        // Some fields are missing: use the synthetic defaults constructor
        val localConstructor = this.constructorRef
            ?: NewsExtraDataViewEntity::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                Any::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // Set bits in mask tell the constructor which parameters take their default. For example,
        // if only EntityId and Code are present, mask is -1 & ~0x1 & ~0x10 = -18, which leaves
        // bits 1, 2 and 3 set, so those three fall back to null.
        return localConstructor.newInstance(entityId, entityType, entity, data, code, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: NewsExtraDataViewEntity?) {
        // A null entity is rejected here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Keys are written in a fixed order, whatever order they had when read.
        writer.name("EntityId")
        nullableIntAdapter.toJson(writer, value_.entityId)

        writer.name("EntityType")
        nullableStringAdapter.toJson(writer, value_.entityType)

        writer.name("Entity")
        nullableAnyAdapter.toJson(writer, value_.entity)

        writer.name("Data")
        nullableStringAdapter.toJson(writer, value_.data)

        writer.name("Code")
        nullableStringAdapter.toJson(writer, value_.code)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NewsExtraDataViewEntity)"
}
