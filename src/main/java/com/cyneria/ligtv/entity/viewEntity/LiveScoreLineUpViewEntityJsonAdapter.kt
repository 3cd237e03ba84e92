/*
 * Converts JSON objects to and from LiveScoreLineUpViewEntity for Moshi. Delegate adapters for
 * strings, line-up lists and the integer id are obtained once from the given Moshi instance and
 * shared by properties of the same type. fromJson matches each key against a fixed name table,
 * parses its value with the matching delegate and clears one mask bit per key seen. The mask then
 * picks between the plain constructor and a cached constructor that fills in defaults. toJson
 * writes the seven properties in the same fixed order.
 */
package com.cyneria.ligtv.entity.viewEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LiveScoreLineUpViewEntityJsonAdapter(moshi: Moshi) : JsonAdapter<LiveScoreLineUpViewEntity>() {
    /**
     * The position of each name is the index selectName returns, so the cases in fromJson and
     * their mask bits depend on this order; reordering it would assign values to the wrong
     * properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "awayTeamFormation",
            "awayTeamLineUp",
            "awayTeamManager",
            "homeTeamFormation",
            "homeTeamLineUp",
            "homeTeamManager",
            "id"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "awayTeamFormation")

    /**
     * Builds the type List<TeamLineUpViewEntity> so Moshi can resolve an element adapter for the
     * entries; the away and home line-ups share this adapter.
     */
    private val nullableListOfTeamLineUpViewEntityAdapter: JsonAdapter<List<TeamLineUpViewEntity>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TeamLineUpViewEntity::class.java),
            emptySet(),
            "awayTeamLineUp"
        )

    /**
     * Uses the boxed Integer type so a JSON null id can be read and a null id written.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    // Cached constructor taking the default-argument bit mask, used when some fields were absent
    @Volatile
    private var constructorRef: Constructor<LiveScoreLineUpViewEntity>? = null

    override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(LiveScoreLineUpViewEntity)") }

    override fun fromJson(reader: JsonReader): LiveScoreLineUpViewEntity {
        return try {
            reader.beginObject()
            // Starts with all bits set; bit 0 is awayTeamFormation through bit 6 for id, and a bit
            // still set after the loop means that key never appeared.
            var mask0 = -1
            var awayTeamFormation: String? = null
            var awayTeamLineUp: List<TeamLineUpViewEntity>? = null
            var awayTeamManager: String? = null
            var homeTeamFormation: String? = null
            var homeTeamLineUp: List<TeamLineUpViewEntity>? = null
            var homeTeamManager: String? = null
            var id: Int? = null
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        // Unknown keys return -1, and their name and value are skipped so extra
                        // JSON fields are ignored.
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        // An explicit JSON null yields null here and still clears the bit, so the
                        // key counts as present.
                        awayTeamFormation = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 1.inv()
                    }
                    1 -> {
                        awayTeamLineUp = nullableListOfTeamLineUpViewEntityAdapter.fromJson(reader)
                        mask0 = mask0 and 2.inv()
                    }
                    2 -> {
                        awayTeamManager = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 4.inv()
                    }
                    3 -> {
                        homeTeamFormation = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 8.inv()
                    }
                    4 -> {
                        homeTeamLineUp = nullableListOfTeamLineUpViewEntityAdapter.fromJson(reader)
                        mask0 = mask0 and 16.inv()
                    }
                    5 -> {
                        homeTeamManager = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 32.inv()
                    }
                    6 -> {
                        id = nullableIntAdapter.fromJson(reader)
                        mask0 = mask0 and 64.inv()
                    }
                }
            }
            reader.endObject()

            // 0xFFFFFF80 is all ones with the low seven bits cleared, meaning all seven keys were
            // read. For JSON containing only "id", mask0 is -1 and not 64, which equals
            // 0xFFFFFFBF, so the else branch runs.
            if (mask0 == 0xFFFFFF80.toInt()) {
                LiveScoreLineUpViewEntity(
                    awayTeamFormation = awayTeamFormation,
                    awayTeamLineUp = awayTeamLineUp,
                    awayTeamManager = awayTeamManager,
                    homeTeamFormation = homeTeamFormation,
                    homeTeamLineUp = homeTeamLineUp,
                    homeTeamManager = homeTeamManager,
                    id = id
                )
            } else {
                // Looks up the constructor that takes the seven properties followed by an int mask
                // and a marker parameter; it is fetched by reflection only once and then reused.
                val localConstructor: Constructor<LiveScoreLineUpViewEntity> = this.constructorRef
                    ?: LiveScoreLineUpViewEntity::class.java.getDeclaredConstructor(
                        String::class.java,
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
                // Passing mask0 makes the constructor apply the declared default to every property
                // whose bit is still set; the marker argument is null.
                localConstructor.newInstance(awayTeamFormation, awayTeamLineUp, awayTeamManager, homeTeamFormation, homeTeamLineUp, homeTeamManager, id, mask0, null)
            }

        } catch (t: Throwable) {
            throw t
        }
    }


    override fun toJson(writer: JsonWriter, value_: LiveScoreLineUpViewEntity?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Names are always written, and each null property goes to its nullable adapter; Moshi's
        // JsonWriter leaves out name/null pairs unless serializeNulls is enabled.
        writer.beginObject()
        writer.name("awayTeamFormation")
        nullableStringAdapter.toJson(writer, value_.awayTeamFormation)
        writer.name("awayTeamLineUp")
        nullableListOfTeamLineUpViewEntityAdapter.toJson(writer, value_.awayTeamLineUp)
        writer.name("awayTeamManager")
        nullableStringAdapter.toJson(writer, value_.awayTeamManager)
        writer.name("homeTeamFormation")
        nullableStringAdapter.toJson(writer, value_.homeTeamFormation)
        writer.name("homeTeamLineUp")
        nullableListOfTeamLineUpViewEntityAdapter.toJson(writer, value_.homeTeamLineUp)
        writer.name("homeTeamManager")
        nullableStringAdapter.toJson(writer, value_.homeTeamManager)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
