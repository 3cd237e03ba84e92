/*
 * Reads and writes RoundInfo as a JSON object with three nullable integer fields. fromJson matches
 * each name against options, decodes the value with the shared nullable Int adapter and clears one
 * mask bit for each field it sees. The final mask then picks either the plain constructor or the
 * cached defaults constructor. toJson writes all three names in a fixed order.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class RoundInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoundInfo>() {
    /**
     * selectName returns the position in this list, so this order must match the when branches and
     * their mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("roundCount",
        "currentRoundForFixture", "currentRoundForStanding")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "roundCount")

    /**
     * Looked up on the first partial object and reused after that. It is volatile so a reference
     * stored by one thread is seen by others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RoundInfo>? = null

    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("RoundInfo").append(')')
        }

    override fun fromJson(reader: JsonReader): RoundInfo {
        var roundCount: Int? = null
        var currentRoundForFixture: Int? = null
        var currentRoundForStanding: Int? = null
        // Every bit starts set, meaning use the default: bit 0 is roundCount, bit 1
        // currentRoundForFixture and bit 2 currentRoundForStanding. A key present with an explicit
        // null still clears its bit, and a repeated key overwrites the earlier value.
        var mask: Int = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    roundCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    currentRoundForFixture = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    currentRoundForStanding = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 were all cleared. With only roundCount in the JSON the mask
        // is 0xfffffffe, so the other two parameters take their null defaults.
        if (mask == 0xfffffff8.toInt()) {
            // All parameters are present
            return RoundInfo(
                roundCount = roundCount,
                currentRoundForFixture = currentRoundForFixture,
                currentRoundForStanding = currentRoundForStanding
            )
        } else {
            // Missing values take the constructor defaults via the synthetic constructor
            val localConstructor: Constructor<RoundInfo> = this.constructorRef
                ?: RoundInfo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                roundCount,currentRoundForFixture,currentRoundForStanding,mask,null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RoundInfo?) {
        // Null values are rejected here, so callers that need them must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roundCount")
        nullableIntAdapter.toJson(writer, value.roundCount)
        writer.name("currentRoundForFixture")
        nullableIntAdapter.toJson(writer, value.currentRoundForFixture)
        writer.name("currentRoundForStanding")
        nullableIntAdapter.toJson(writer, value.currentRoundForStanding)
        writer.endObject()
    }
}
