/*
 * Converts between JSON objects and League using Moshi, with one child adapter per value type,
 * each built once from the Moshi instance. fromJson matches keys against a fixed options table and
 * clears a mask bit for each key it sees. It then uses the plain constructor when all seven keys
 * were present, and otherwise a cached reflective defaults constructor. toJson writes every
 * property under its own key in declaration order. Because every League property is nullable with
 * a null default, a missing key and an explicit JSON null produce the same object.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.cyneria.ligtv.entity.networkEntity.sportBill.Organization
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LeagueJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<League>() {
    /**
     * The position of each name in this list is the index that selectName returns and the mask bit
     * cleared for that key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("current", "id", "name", "organization", "year", "country", "rewriteId")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "current")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * This adapter is shared by both String fields, name and rewriteId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableOrganizationAdapter: JsonAdapter<Organization?> = moshi.adapter(Organization::class.java, emptySet(), "organization")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "year")

    private val nullableCountryAdapter: JsonAdapter<Country?> = moshi.adapter(Country::class.java, emptySet(), "country")

    @Volatile
    private var constructorRef: Constructor<League>? = null

    override fun toString(): String = "GeneratedJsonAdapter(League)"

    override fun fromJson(reader: JsonReader): League {
        var current: Boolean? = null
        var id: Long? = null
        var name: String? = null
        var organization: Organization? = null
        var year: Int? = null
        var country: Country? = null
        var rewriteId: String? = null
        // All bits start set, which means every field is still absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Every field here is nullable, so a JSON null is stored as it is and never
                    // throws.
                    current = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    organization = nullableOrganizationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    year = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    country = nullableCountryAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    rewriteId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // Reading all seven keys clears bits 0 to 6, which leaves 0xffffff80. For
        // {"id":5,"name":"A"} only bits 1 and 2 clear, giving 0xfffffff9, and the other five
        // fields take League's null defaults.
        if (mask0 == 0xffffff80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return League(
                current = current,
                id = id,
                name = name,
                organization = organization,
                year = year,
                country = country,
                rewriteId = rewriteId
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<League> = this.constructorRef ?: League::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Long::class.javaObjectType, String::class.java, Organization::class.java, Int::class.javaObjectType, Country::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The constructor is looked up with boxed Boolean, Long and Int types to match the
        // nullable parameters. Its trailing Int is the mask, and the final null argument fills the
        // marker parameter.
        return localConstructor.newInstance(
            current,
            id,
            name,
            organization,
            year,
            country,
            rewriteId,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: League?) {
        // Null values must be handled by a nullSafe wrapper before they reach this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current")
        nullableBooleanAdapter.toJson(writer, value_.current)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("organization")
        nullableOrganizationAdapter.toJson(writer, value_.organization)
        writer.name("year")
        nullableIntAdapter.toJson(writer, value_.year)
        writer.name("country")
        nullableCountryAdapter.toJson(writer, value_.country)
        writer.name("rewriteId")
        nullableStringAdapter.toJson(writer, value_.rewriteId)
        writer.endObject()
    }
}
