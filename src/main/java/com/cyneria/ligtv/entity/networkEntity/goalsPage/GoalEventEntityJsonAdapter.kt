/*
 * Reads and writes a GoalEventEntity as a JSON object through Moshi. fromJson walks the object's
 * keys and hands each known key to a per-type delegate adapter built once in the constructor. It
 * also records in a bitmask which of the nine properties were seen. If all nine appeared, it calls
 * the data class constructor directly; otherwise it reflectively calls the defaults-aware
 * constructor with the mask. toJson writes the nine keys in a fixed order.
 */
package com.cyneria.ligtv.entity.networkEntity.goalsPage

import com.cyneria.ligtv.entity.networkEntity.sportBill.Team
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class GoalEventEntityJsonAdapter(moshi: Moshi): JsonAdapter<GoalEventEntity>() {

    /**
     * Key order fixes the indexes that selectName returns, from 0 for awayTeam to 8 for
     * highLightTitle. These indexes match the mask bit each branch clears and the constructor
     * argument order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("awayTeam", 
            "highlightPageLink", "highlightVideoUrl", "homeTeam", "matchDate", 
            "matchEvents", "matchId", "eventsInfo", "highLightTitle")

    /**
     * One Team adapter serves both awayTeam and homeTeam, and the String adapter below serves all
     * three string properties.
     */
    private val nullableTeamAdapter: JsonAdapter<Team?> =
        moshi.adapter<Team?>(Team::class.java, emptySet(), "awayTeam")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "highlightPageLink")

    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter<Date?>(Date::class.java, emptySet(), "matchDate")

    private val nullableListOfMatchEventEntityAdapter: JsonAdapter<List<MatchEventEntity>?> =
        moshi.adapter<List<MatchEventEntity>?>(Types.newParameterizedType(List::class.java,
            MatchEventEntity::class.java), emptySet(), "matchEvents")

    /**
     * javaObjectType requests the boxed Integer adapter, so a JSON null can be read into matchId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "matchId")

    private val nullableListOfEventInfoEntityAdapter: JsonAdapter<List<EventInfoEntity>?> =
        moshi.adapter<List<EventInfoEntity>?>(Types.newParameterizedType(List::class.java,
            EventInfoEntity::class.java), emptySet(), "eventsInfo")

    @Volatile
    private var constructorRef: Constructor<GoalEventEntity>? = null

    /**
     * Capacity 37 is the exact length of GeneratedJsonAdapter(GoalEventEntity): 21 plus 15 plus 1
     * characters.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("GoalEventEntity")
            append(')')
        }

    override fun fromJson(reader: JsonReader): GoalEventEntity {
        // Starts with all 32 bits set, and each decoded key clears its own bit. A set bit among
        // the low nine therefore means that property was absent from the JSON.
        var mask0 = -1
        reader.beginObject()

        var awayTeam: Team? = null
        var highlightPageLink: String? = null
        var highlightVideoUrl: String? = null
        var homeTeam: Team? = null
        var matchDate: Date? = null
        var matchEvents: List<MatchEventEntity>? = null
        var matchId: Int? = null
        var eventsInfo: List<EventInfoEntity>? = null
        var highLightTitle: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are ignored by discarding both name and value, so extra
                    // fields do not fail decoding.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
					awayTeam = nullableTeamAdapter.fromJson(reader)
					// A repeated key is decoded again and overwrites the earlier value; clearing
					// an already-cleared bit changes nothing.
					mask0 = mask0 and 0xfffffffe.toInt()
				}
                1 -> {
                    highlightPageLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    highlightVideoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
					homeTeam = nullableTeamAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffff7.toInt()
				}
                4 -> {
                    matchDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    matchEvents = nullableListOfMatchEventEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    matchId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    eventsInfo = nullableListOfEventInfoEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    highLightTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffffe00 has exactly the low nine bits clear, so this branch runs only when all nine
        // keys appeared at least once.
        if (mask0 == 0xfffffe00.toInt()) {
            return GoalEventEntity(
				awayTeam,
				highlightPageLink,
				highlightVideoUrl,
				homeTeam,
				matchDate,
				matchEvents,
				matchId,
				eventsInfo,
				highLightTitle
			)
        }
        // The synthetic constructor takes the nine property types, then an Int mask and Moshi's
        // marker type. For example, if only matchId was present, the mask is 0xffffffbf and the
        // other eight properties take their default of null.
        val localConstructor = this.constructorRef ?:
            GoalEventEntity::class.java.getDeclaredConstructor(Team::class.java, String::class.java, String::class.java, Team::class.java, Date::class.java, List::class.java, Integer::class.java, List::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it}
        
        // The trailing null fills the marker parameter. A key present with a JSON null and an
        // absent key both end up as null.
        return localConstructor.newInstance(awayTeam,
                highlightPageLink,
                highlightVideoUrl,
                homeTeam,
                matchDate,
                matchEvents,
                matchId,
                eventsInfo,
                highLightTitle,
                mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value_: GoalEventEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All nine keys are written even when their values are null; whether a null pair appears
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("awayTeam")
        nullableTeamAdapter.toJson(writer, value_.awayTeam)
        writer.name("highlightPageLink")
        nullableStringAdapter.toJson(writer, value_.highlightPageLink)
        writer.name("highlightVideoUrl")
        nullableStringAdapter.toJson(writer, value_.highlightVideoUrl)
        writer.name("homeTeam")
        nullableTeamAdapter.toJson(writer, value_.homeTeam)
        writer.name("matchDate")
        nullableDateAdapter.toJson(writer, value_.matchDate)
        writer.name("matchEvents")
        nullableListOfMatchEventEntityAdapter.toJson(writer, value_.matchEvents)
        writer.name("matchId")
        nullableIntAdapter.toJson(writer, value_.matchId)
        writer.name("eventsInfo")
        nullableListOfEventInfoEntityAdapter.toJson(writer, value_.eventsInfo)
        writer.name("highLightTitle")
        nullableStringAdapter.toJson(writer, value_.highLightTitle)
        writer.endObject()
    }
}
