/*
 * Reads and writes GoolOfWeekEntity JSON with Moshi without reflection on properties. fromJson
 * matches each key by its index in options, hands the value to a per-type adapter, and clears a
 * bit in mask0 for each defaulted property it sees. If every defaulted key was present it calls
 * the primary constructor; otherwise it calls Kotlin's synthetic default constructor, looked up
 * once and cached in constructorRef, so absent keys take their declared defaults. toJson writes
 * all ten properties in a fixed order.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class GoolOfWeekEntityJsonAdapter(moshi: Moshi) : JsonAdapter<GoolOfWeekEntity>() {

    /**
     * Order matters: selectName returns the index into this list, and both the when cases and the
     * mask bits follow it (index n uses bit 1 shl n).
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "matchName",
        "playerName",
        "minute",
        "thumbnail",
        "totalVoteCount",
        "videoUrl",
        "voteCount",
        "voteEndDate",
        "voteRate"
    )

    /**
     * One adapter per value type, shared by every property of that type, for example id,
     * totalVoteCount and voteCount here.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(),
        "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "matchName"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "minute"
    )

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java, emptySet(),
        "voteEndDate"
    )

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(),
        "voteRate"
    )

    @Volatile
    private var constructorRef: Constructor<GoolOfWeekEntity>? = null

    override fun fromJson(reader: JsonReader): GoolOfWeekEntity {
        reader.beginObject()
        var id: Long? = null
        var matchName: String? = null
        var playerName: String? = null
        var minute: Int? = null
        var thumbnail: String? = null
        var totalVoteCount: Long? = null
        var videoUrl: String? = null
        var voteCount: Long? = null
        var voteEndDate: Date? = null
        var voteRate: Double? = null

        // All bits start set; each defaulted property found in the input clears its bit, so a bit
        // still set means "use the default".
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra server fields
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    matchName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    playerName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                // minute declares no default, so it clears no bit and bit 0x8 always stays set.
                3 -> minute = nullableIntAdapter.fromJson(reader)
                4 -> {
                    thumbnail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    totalVoteCount = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    videoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    voteCount = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    voteEndDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    voteRate = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                else -> Unit
            }
        }

        reader.endObject()

        // 0xFFFFFC08 has bits 0 to 9 cleared except minute's bit 3, which means every defaulted
        // key was read. Example: if thumbnail is absent, bit 0x10 stays set, mask0 is 0xFFFFFC18
        // and the else branch runs.
        return if (mask0 == (0xFFFFFC08).toInt()) {
            GoolOfWeekEntity(
                id = id,
                matchName = matchName,
                playerName = playerName,
                minute = minute,
                thumbnail = thumbnail,
                totalVoteCount = totalVoteCount,
                videoUrl = videoUrl,
                voteCount = voteCount,
                voteEndDate = voteEndDate,
                voteRate = voteRate
            )
        } else {
            // The synthetic constructor's parameters are the ten properties, then the primitive
            // Int mask, then a marker type that only tells it apart from other constructors.
            val localConstructorRef = constructorRef
                ?: GoolOfWeekEntity::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    Long::class.javaObjectType,
                    Date::class.java,
                    Double::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // For each set bit the constructor substitutes the declared default, such as "" for a
            // missing string or null for a missing number; a key sent as explicit JSON null still
            // yields null. The marker argument is always null.
            localConstructorRef.newInstance(
                id,
                matchName,
                playerName,
                minute,
                thumbnail,
                totalVoteCount,
                videoUrl,
                voteCount,
                voteEndDate,
                voteRate,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GoolOfWeekEntity?) {
        // Only non-null values are accepted here; null handling belongs to a nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; how a null is emitted is left to the
        // per-type adapters and the writer.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("matchName")
        nullableStringAdapter.toJson(writer, value_.matchName)
        writer.name("playerName")
        nullableStringAdapter.toJson(writer, value_.playerName)
        writer.name("minute")
        nullableIntAdapter.toJson(writer, value_.minute)
        writer.name("thumbnail")
        nullableStringAdapter.toJson(writer, value_.thumbnail)
        writer.name("totalVoteCount")
        nullableLongAdapter.toJson(writer, value_.totalVoteCount)
        writer.name("videoUrl")
        nullableStringAdapter.toJson(writer, value_.videoUrl)
        writer.name("voteCount")
        nullableLongAdapter.toJson(writer, value_.voteCount)
        writer.name("voteEndDate")
        nullableDateAdapter.toJson(writer, value_.voteEndDate)
        writer.name("voteRate")
        nullableDoubleAdapter.toJson(writer, value_.voteRate)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 38 matches the length of the fixed text exactly.
        return buildString(38) { append("GeneratedJsonAdapter(GoolOfWeekEntity)") }
    }
}
