/*
 * Turns a JSON object into a LiveScoreEvent and back with Moshi, handing each value to a nested
 * adapter for its type. Reading matches keys against a fixed option list and records which of the
 * 21 keys appeared in a bit mask. It then calls the plain constructor, or, when any key was
 * absent, a default-argument constructor that it finds by reflection and caches across calls.
 * Writing emits all 21 keys in the same order as the option list.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Takes the Moshi instance once and builds every nested adapter up front, so that instance must be
 * able to supply adapters for Date, Player and Team or construction fails.
 */
class LiveScoreEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveScoreEvent>() {

    /**
     * Order matters here: selectName returns a key's position in this list, and fromJson maps each
     * position to a field and to bit 2^position of the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "allPenaltyOrder", "eventDate", "eventNumber", "eventTeamSide",
        "eventType", "minute", "officialTime", "outcome", "period",
        "playerOff", "playerOn", "player", "assistPlayer", "goalPlayer",
        "reason", "second", "substitutePosition", "team", "type",
        "cardType", "description"
    )

    /**
     * Uses the boxed Int type so that JSON null stays null; this one adapter serves every Int?
     * field.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "allPenaltyOrder")
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "eventDate")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "eventNumber")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "eventTeamSide")
    private val nullablePlayerAdapter: JsonAdapter<Player?> = moshi.adapter(Player::class.java, emptySet(), "playerOff")
    private val nullableTeamAdapter: JsonAdapter<Team?> = moshi.adapter(Team::class.java, emptySet(), "team")

    /**
     * Looked up on the first read that has a missing key and reused after that; volatile so other
     * threads see the stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<LiveScoreEvent>? = null

    /**
     * The 36 is only a capacity hint for the builder.
     */
    override fun toString(): String =
        buildString(36) { append("GeneratedJsonAdapter(").append("LiveScoreEvent").append(')') }

    /**
     * Locals start null and are overwritten as keys arrive, so a repeated key keeps its last
     * value. An explicit JSON null still clears that key's bit, so it yields null rather than the
     * class default.
     */
    override fun fromJson(reader: JsonReader): LiveScoreEvent {
        reader.beginObject()

        var allPenaltyOrder: Int? = null
        var eventDate: Date? = null
        var eventNumber: Long? = null
        var eventTeamSide: String? = null
        var eventType: Int? = null
        var minute: Int? = null
        var officialTime: Int? = null
        var outcome: String? = null
        var period: String? = null
        var playerOff: Player? = null
        var playerOn: Player? = null
        var player: Player? = null
        var assistPlayer: Player? = null
        var goalPlayer: Player? = null
        var reason: String? = null
        var second: Int? = null
        var substitutePosition: Int? = null
        var team: Team? = null
        var type: String? = null
        var cardType: String? = null
        var description: String? = null

        // Each set bit marks a field not present in the JSON; those get constructor defaults.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { allPenaltyOrder = nullableIntAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { eventDate = nullableDateAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { eventNumber = nullableLongAdapter.fromJson(reader); mask = mask and 4.inv() }
                3 -> { eventTeamSide = nullableStringAdapter.fromJson(reader); mask = mask and 8.inv() }
                4 -> { eventType = nullableIntAdapter.fromJson(reader); mask = mask and 16.inv() }
                5 -> { minute = nullableIntAdapter.fromJson(reader); mask = mask and 32.inv() }
                6 -> { officialTime = nullableIntAdapter.fromJson(reader); mask = mask and 64.inv() }
                7 -> { outcome = nullableStringAdapter.fromJson(reader); mask = mask and 128.inv() }
                8 -> { period = nullableStringAdapter.fromJson(reader); mask = mask and 256.inv() }
                9 -> { playerOff = nullablePlayerAdapter.fromJson(reader); mask = mask and 512.inv() }
                10 -> { playerOn = nullablePlayerAdapter.fromJson(reader); mask = mask and 1024.inv() }
                11 -> { player = nullablePlayerAdapter.fromJson(reader); mask = mask and 2048.inv() }
                12 -> { assistPlayer = nullablePlayerAdapter.fromJson(reader); mask = mask and 4096.inv() }
                13 -> { goalPlayer = nullablePlayerAdapter.fromJson(reader); mask = mask and 8192.inv() }
                14 -> { reason = nullableStringAdapter.fromJson(reader); mask = mask and 16384.inv() }
                // From bit 15 on, the masks are written as negatives: -32769 is the inverse of
                // 32768, so each one still clears a single bit.
                15 -> { second = nullableIntAdapter.fromJson(reader); mask = mask and -32769 }
                16 -> { substitutePosition = nullableIntAdapter.fromJson(reader); mask = mask and -65537 }
                17 -> { team = nullableTeamAdapter.fromJson(reader); mask = mask and -131073 }
                18 -> { type = nullableStringAdapter.fromJson(reader); mask = mask and -262145 }
                19 -> { cardType = nullableStringAdapter.fromJson(reader); mask = mask and -524289 }
                20 -> { description = nullableStringAdapter.fromJson(reader); mask = mask and -1048577 }
            }
        }
        // endObject must follow the loop, which has consumed every name/value pair, before the
        // object is built.
        reader.endObject()

        // -2097152 is -1 with its low 21 bits cleared, meaning every key was present. Example:
        // with only "minute" (index 5) missing, bit 32 stays set, the mask is -2097120, and the
        // else branch runs.
        if (mask == -2097152) {
            return LiveScoreEvent(
                allPenaltyOrder, eventDate, eventNumber, eventTeamSide,
                eventType, minute, officialTime, outcome, period,
                playerOff, playerOn, player, assistPlayer, goalPlayer,
                reason, second, substitutePosition, team, type,
                cardType, description
            )
        } else {
            // The last two parameter types are the mask as a primitive int and Moshi's marker
            // class, matching the synthetic constructor Kotlin generates for default arguments.
            // getDeclaredConstructor throws if LiveScoreEvent has no such constructor.
            val ctor = constructorRef
                ?: LiveScoreEvent::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, Date::class.java, Long::class.javaObjectType,
                    String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, String::class.java,
                    Player::class.java, Player::class.java, Player::class.java,
                    Player::class.java, Player::class.java, String::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType,
                    Team::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Passing the mask makes the constructor use LiveScoreEvent's declared default for
            // each parameter whose bit is set; the trailing null fills the marker slot.
            return ctor.newInstance(
                allPenaltyOrder, eventDate, eventNumber, eventTeamSide,
                eventType, minute, officialTime, outcome, period,
                playerOff, playerOn, player, assistPlayer, goalPlayer,
                reason, second, substitutePosition, team, type,
                cardType, description, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LiveScoreEvent?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every key is written, null values included. Moshi's writer drops a name with a null
        // value unless serializeNulls is on, so those keys may not appear in the output.
        writer.beginObject()
        writer.name("allPenaltyOrder"); nullableIntAdapter.toJson(writer, value_.allPenaltyOrder)
        writer.name("eventDate"); nullableDateAdapter.toJson(writer, value_.eventDate)
        writer.name("eventNumber"); nullableLongAdapter.toJson(writer, value_.eventNumber)
        writer.name("eventTeamSide"); nullableStringAdapter.toJson(writer, value_.eventTeamSide)
        writer.name("eventType"); nullableIntAdapter.toJson(writer, value_.eventType)
        writer.name("minute"); nullableIntAdapter.toJson(writer, value_.minute)
        writer.name("officialTime"); nullableIntAdapter.toJson(writer, value_.officialTime)
        writer.name("outcome"); nullableStringAdapter.toJson(writer, value_.outcome)
        writer.name("period"); nullableStringAdapter.toJson(writer, value_.period)
        writer.name("playerOff"); nullablePlayerAdapter.toJson(writer, value_.playerOff)
        writer.name("playerOn"); nullablePlayerAdapter.toJson(writer, value_.playerOn)
        writer.name("player"); nullablePlayerAdapter.toJson(writer, value_.player)
        writer.name("assistPlayer"); nullablePlayerAdapter.toJson(writer, value_.assistPlayer)
        writer.name("goalPlayer"); nullablePlayerAdapter.toJson(writer, value_.goalPlayer)
        writer.name("reason"); nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("second"); nullableIntAdapter.toJson(writer, value_.second)
        writer.name("substitutePosition"); nullableIntAdapter.toJson(writer, value_.substitutePosition)
        writer.name("team"); nullableTeamAdapter.toJson(writer, value_.team)
        writer.name("type"); nullableStringAdapter.toJson(writer, value_.type)
        writer.name("cardType"); nullableStringAdapter.toJson(writer, value_.cardType)
        writer.name("description"); nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
