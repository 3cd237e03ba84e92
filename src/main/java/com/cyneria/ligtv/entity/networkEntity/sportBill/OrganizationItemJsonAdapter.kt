/*
 * Reads and writes OrganizationItem as a JSON object for Moshi. fromJson matches each key against
 * the options list, decodes its value with one of five per-type delegate adapters, and uses a bit
 * mask to record whether seasonInformation, the one defaulted property, appeared. That mask then
 * selects either the plain constructor or a defaults constructor that is looked up by reflection
 * and cached in constructorRef. toJson writes all twelve properties in a fixed order through the
 * same delegates.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OrganizationItemJsonAdapter(moshi: Moshi) :
        JsonAdapter<OrganizationItem>() {
    /**
     * The position of a name in this list is the index that selectName returns, so this order must
     * match the branches in fromJson; reordering the names without renumbering the branches would
     * store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "defaultStageId", "id", "isMainLeague", "liveScoreType", "logo",
            "name", "onTv", "optaId", "rewriteId", "seasonInformation",
            "sportId", "type")

    /**
     * One delegate serves all five Long properties; the property name passed here only labels
     * error messages.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "defaultStageId")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isMainLeague")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "liveScoreType")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "logo")

    private val nullableSeasonInformationAdapter: JsonAdapter<SeasonInformation?> =
            moshi.adapter(SeasonInformation::class.java, emptySet(), "seasonInformation")

    /**
     * Starts null and is filled the first time a payload lacks seasonInformation; Volatile makes
     * the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<OrganizationItem>? = null

    /**
     * A capacity of 38 is exactly the length of GeneratedJsonAdapter(OrganizationItem).
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("OrganizationItem").append(')')
    }

    override fun fromJson(reader: JsonReader): OrganizationItem {
        var defaultStageId: Long? = null
        var id: Long? = null
        var isMainLeague: Boolean? = null
        var liveScoreType: Int? = null
        var logo: String? = null
        var name: String? = null
        var onTv: Boolean? = null
        var optaId: Long? = null
        var rewriteId: String? = null
        var seasonInformation: SeasonInformation? = null
        var sportId: Long? = null
        var type: Long? = null
        // All 32 bits start set. Bit 9 stands for constructor parameter 9, seasonInformation, and
        // a set bit tells the defaults constructor to use the declared default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and a key that never appears leaves its
            // variable null.
            when (reader.selectName(options)) {
                0 -> {
                    defaultStageId = nullableLongAdapter.fromJson(reader)
                }

                1 -> {
                    id = nullableLongAdapter.fromJson(reader)
                }

                2 -> {
                    isMainLeague = nullableBooleanAdapter.fromJson(reader)
                }

                3 -> {
                    liveScoreType = nullableIntAdapter.fromJson(reader)
                }

                4 -> {
                    logo = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    onTv = nullableBooleanAdapter.fromJson(reader)
                }

                7 -> {
                    optaId = nullableLongAdapter.fromJson(reader)
                }

                8 -> {
                    rewriteId = nullableStringAdapter.fromJson(reader)
                }

                9 -> {
                    seasonInformation = nullableSeasonInformationAdapter.fromJson(reader)
                    // 0xfffffdff has every bit set except bit 9, so this records that the key was
                    // present, even when its value was JSON null.
                    mask = mask and 0xfffffdff.toInt()
                }

                10 -> {
                    sportId = nullableLongAdapter.fromJson(reader)
                }

                11 -> {
                    type = nullableLongAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, with seasonInformation in the input the mask becomes 0xfffffdff and the
        // primary constructor runs; without it the mask stays -1, and the defaults path fills
        // seasonInformation with its default, null.
        return if (mask == 0xfffffdff.toInt()) {
            OrganizationItem(defaultStageId, id, isMainLeague, liveScoreType, logo, name, onTv, optaId, rewriteId, seasonInformation, sportId, type)
        } else {
            // The parameter types follow Kotlin's synthetic defaults constructor: the twelve
            // properties, then an int mask, then the marker, which is passed as null.
            val localConstructor = this.constructorRef ?:
            OrganizationItem::class.java.getDeclaredConstructor(Long::class.javaObjectType, Long::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java, Boolean::class.javaObjectType, Long::class.javaObjectType, String::class.java, SeasonInformation::class.java, Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(defaultStageId, id, isMainLeague, liveScoreType, logo, name, onTv, optaId, rewriteId, seasonInformation, sportId, type, mask, /* DefaultConstructorMarker */null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: OrganizationItem?) {
        // Accepts only non-null values; callers that need null support must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written, including null ones; whether the name of a null value
        // actually appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("defaultStageId")
        nullableLongAdapter.toJson(writer, value_.defaultStageId)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("isMainLeague")
        nullableBooleanAdapter.toJson(writer, value_.isMainLeague)
        writer.name("liveScoreType")
        nullableIntAdapter.toJson(writer, value_.liveScoreType)
        writer.name("logo")
        nullableStringAdapter.toJson(writer, value_.logo)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("onTv")
        nullableBooleanAdapter.toJson(writer, value_.onTv)
        writer.name("optaId")
        nullableLongAdapter.toJson(writer, value_.optaId)
        writer.name("rewriteId")
        nullableStringAdapter.toJson(writer, value_.rewriteId)
        writer.name("seasonInformation")
        nullableSeasonInformationAdapter.toJson(writer, value_.seasonInformation)
        writer.name("sportId")
        nullableLongAdapter.toJson(writer, value_.sportId)
        writer.name("type")
        nullableLongAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
