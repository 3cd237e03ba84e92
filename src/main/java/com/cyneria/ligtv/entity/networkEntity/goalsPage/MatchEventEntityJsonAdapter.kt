/*
 * Converts between JSON objects and MatchEventEntity, whose ten optional fields are all strings or
 * integers and so share two adapters from Moshi. fromJson walks the object key by key, stores each
 * known value in a local, clears that field's bit in mask0 and skips any other key. When all ten
 * keys appeared, the primary constructor is called directly. Otherwise a reflective defaults
 * constructor, looked up once and cached, receives the mask so that missing fields take their
 * declared defaults. toJson writes all ten keys in a fixed order.
 */
package com.cyneria.ligtv.entity.networkEntity.goalsPage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MatchEventEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MatchEventEntity>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches below
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "description", "eventTeamSide",
	"goalType", "id", "minute", "pageLink",
	"thumbnail", "type", "videoUrl", "viewCount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "description")

    /**
     * One adapter serves all four Int fields; the boxed Int type lets a JSON null become null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "goalType")

    /**
     * Volatile so that a constructor cached by one thread is visible to others; a race only means
     * the lookup runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<MatchEventEntity>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MatchEventEntity)"

    override fun fromJson(reader: JsonReader): MatchEventEntity {
        var description: String? = null
        var eventTeamSide: String? = null
        var goalType: Int? = null
        var id: Int? = null
        var minute: Int? = null
        var pageLink: String? = null
        var thumbnail: String? = null
        var type: Int? = null
        var videoUrl: String? = null
        var viewCount: Int? = null
        // All bits start set, and each field that is read clears its bit (description 0x0001 up to
        // viewCount 0x0200). A key repeated in the input overwrites the earlier value, and its bit
        // is already clear.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // description
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001.inv()
                }
                1 -> {
                    // eventTeamSide
                    eventTeamSide = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0002.inv()
                }
                2 -> {
                    // goalType
                    goalType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0004.inv()
                }
                3 -> {
                    // id
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0008.inv()
                }
                4 -> {
                    // minute
                    minute = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0010.inv()
                }
                5 -> {
                    // pageLink
                    pageLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0020.inv()
                }
                6 -> {
                    // thumbnail
                    thumbnail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0040.inv()
                }
                7 -> {
                    // type
                    type = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0080.inv()
                }
                8 -> {
                    // videoUrl
                    videoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0100.inv()
                }
                9 -> {
                    // viewCount
                    viewCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0200.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed whole, including nested objects or arrays, so
                    // extra server fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // ~0x03ff means the low ten bits are all clear. Example: input with only "id" and "minute"
        // leaves mask0 as ~0x0018, so the else branch runs and the other eight fields get their
        // defaults.
        return if (mask0 == 0x03ff.inv()) {
            MatchEventEntity(
                description = description,
                eventTeamSide = eventTeamSide,
                goalType = goalType,
                id = id,
                minute = minute,
                pageLink = pageLink,
                thumbnail = thumbnail,
                type = type,
                videoUrl = videoUrl,
                viewCount = viewCount
            )
        } else {
            // Parameter types must match the defaults constructor exactly: the ten field types,
            // then the Int mask and the marker. Reordering or adding a property in
            // MatchEventEntity means this list and the mask values must change with it.
            val localConstructor = this.constructorRef ?:
                MatchEventEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
                Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            localConstructor.newInstance(
                description,
                eventTeamSide,
                goalType,
                id,
                minute,
                pageLink,
                thumbnail,
                type,
                videoUrl,
                viewCount,
                mask0,
            null)
        }
    }

    /**
     * Throws on a null value, so a nullable entity must be written through nullSafe(). Null fields
     * go through the same adapters, so whether they appear in the output depends on how the writer
     * handles nulls.
     */
    override fun toJson(writer: JsonWriter, value_: MatchEventEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("eventTeamSide")
        nullableStringAdapter.toJson(writer, value_.eventTeamSide)
        writer.name("goalType")
        nullableIntAdapter.toJson(writer, value_.goalType)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("minute")
        nullableIntAdapter.toJson(writer, value_.minute)
        writer.name("pageLink")
        nullableStringAdapter.toJson(writer, value_.pageLink)
        writer.name("thumbnail")
        nullableStringAdapter.toJson(writer, value_.thumbnail)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)
        writer.name("videoUrl")
        nullableStringAdapter.toJson(writer, value_.videoUrl)
        writer.name("viewCount")
        nullableIntAdapter.toJson(writer, value_.viewCount)
        writer.endObject()
    }
}
