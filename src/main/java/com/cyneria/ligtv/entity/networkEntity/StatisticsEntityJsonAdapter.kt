/*
 * Converts StatisticsEntity to and from JSON with Moshi, matching keys against a fixed options
 * table and handing each value to a child adapter. fromJson records which optional keys appeared
 * in a bitmask. It then calls either the normal constructor or a reflected default-arguments
 * constructor that receives that mask, cached in constructorRef. toJson writes all four keys in a
 * fixed order.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class StatisticsEntityJsonAdapter(moshi: Moshi) : JsonAdapter<StatisticsEntity>() {

    /**
     * The key order fixes the indices selectName returns: caption 0, columnName 1, detail 2, type
     * 3; any other key yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("caption", "columnName", "detail", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "caption"
    )

    private val nullableListOfStatisticsDetailEntityAdapter:
            JsonAdapter<List<StatisticsDetailEntity>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                StatisticsDetailEntity::class.java
            ), emptySet(),
            "statisticsDetailEntity"
        )

    private val statisticsTypesAdapter: JsonAdapter<StatisticsTypes> = moshi.adapter(
        StatisticsTypes::class.java,
        emptySet(), "type"
    )

    @Volatile
    private var constructorRef: Constructor<StatisticsEntity>? = null

    /**
     * 38 is the exact length of the built text, GeneratedJsonAdapter(StatisticsEntity).
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("StatisticsEntity")
        append(')')
    }

    override fun fromJson(reader: JsonReader): StatisticsEntity {
        var caption: String? = null
        var columnName: String? = null
        var statisticsDetailEntity: List<StatisticsDetailEntity>? = null
        var type: StatisticsTypes? = null
        // All bits start set; bits 0, 1 and 2 are cleared when caption, columnName or detail is
        // read, so a bit still set marks a parameter that should take its default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    caption = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    columnName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    // Note: don't push to zero-check, the value is actually allowed to be null instead.
                    statisticsDetailEntity = nullableListOfStatisticsDetailEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    type = statisticsTypesAdapter.fromJson(reader)

                    // An explicit JSON null for type is rejected here, while a missing type key is
                    // reported after the loop.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, meaning all three defaulted keys were
        // seen; for example, a missing caption leaves mask0 at 0xfffffff9 and takes the reflective
        // branch.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with java default values are present: Use the fast path.
            if (type == null) {
                throw Util.missingProperty("type", "type", reader)
            }

            return StatisticsEntity(
                caption = caption,
                columnName = columnName,
                statisticsDetailEntity = statisticsDetailEntity,
                type = type,
            )
        } else {
            // At least one parameter has a java default value and at least one isn't present: use
            // the synthetic default-arguments constructor via reflection.
            val localConstructor: Constructor<StatisticsEntity> = this.constructorRef ?:
            StatisticsEntity::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                List::class.java, StatisticsTypes::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // The mask tells the synthetic constructor which arguments to replace with defaults,
            // and the trailing null fills its marker parameter; type has no default, so it is
            // still required here.
            return localConstructor.newInstance(
                caption,
                columnName,
                statisticsDetailEntity,
                type ?: throw Util.missingProperty("type", "type", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: StatisticsEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null properties are passed to the child adapters rather than skipped, so whether they
        // appear depends on the writer's null handling.
        writer.beginObject()
        writer.name("caption")
        nullableStringAdapter.toJson(writer, value.caption)

        writer.name("columnName")
        nullableStringAdapter.toJson(writer, value.columnName)

        writer.name("detail")
        nullableListOfStatisticsDetailEntityAdapter.toJson(writer, value.statisticsDetailEntity)

        writer.name("type")
        statisticsTypesAdapter.toJson(writer, value.type)

        writer.endObject()
    }
}
