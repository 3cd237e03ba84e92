/*
 * Reads and writes the JSON object for GoalEventListEntity, whose only key is "events", a list of
 * GoalEventEntity handled by a list adapter obtained from Moshi. fromJson records in a bit mask
 * whether "events" appeared. If it did, the primary constructor is called; otherwise a constructor
 * looked up once by reflection lets the class supply its own default. toJson always writes the one
 * key.
 */
package com.cyneria.ligtv.entity.networkEntity.goalsPage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoalEventListEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GoalEventListEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("events")

    private val nullableListOfGoalEventEntityAdapter:
            JsonAdapter<List<GoalEventEntity>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            GoalEventEntity::class.java), emptySet(), "events")

    @Volatile
    private var constructorRef: Constructor<GoalEventListEntity>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GoalEventListEntity)"

    override fun fromJson(reader: JsonReader): GoalEventListEntity {
        var events: List<GoalEventEntity>? = null
        // -1 sets every bit, and bit 0 is cleared once "events" is read, even when its value is
        // JSON null, so a null that is present is kept rather than replaced by the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // events
                    events = nullableListOfGoalEventEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0x0001.inv()) {
            GoalEventListEntity(
                events = events
            )
        } else {
            // The defaults constructor takes the arguments, then the mask (set bits mean use the
            // default), then a marker passed as null; the lookup result is cached in
            // constructorRef.
            val localConstructor = this.constructorRef ?:
                GoalEventListEntity::class.java.getDeclaredConstructor(List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            localConstructor.newInstance(
                events,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on a null value instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: GoalEventListEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        nullableListOfGoalEventEntityAdapter.toJson(writer, value_.events)
        writer.endObject()
    }
}
