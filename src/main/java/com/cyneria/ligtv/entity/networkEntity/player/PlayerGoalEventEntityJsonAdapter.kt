/*
 * Reads and writes PlayerGoalEventEntity as a JSON object for Moshi. fromJson matches each key
 * against a fixed option list, decodes the value with a per-type delegate adapter, and clears one
 * bit of an int mask for each property seen. If all eight properties appeared, it calls the
 * primary constructor. Otherwise it calls the Kotlin default-arguments constructor, found once by
 * reflection and cached, and passes the mask so that unseen properties take their defaults.
 */
package com.cyneria.ligtv.entity.networkEntity.player

import com.cyneria.ligtv.entity.networkEntity.goalsPage.MatchEventEntity
import com.cyneria.ligtv.entity.networkEntity.sportBill.Team
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

public class PlayerGoalEventEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerGoalEventEntity>() {
  /**
   * Each index here is the branch number in fromJson's when, so adding or reordering a key means
   * changing both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("awayTeam", "highlightPageLink",
      "highlightVideoUrl", "homeTeam", "matchDate", "matchEvents", "matchId", "round")

  /**
   * Delegates are resolved once per adapter from the Moshi instance; the string and Int adapters
   * each serve two properties.
   */
  private val nullableTeamAdapter: JsonAdapter<Team?> = moshi.adapter(Team::class.java, emptySet(),
      "awayTeam")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "highlightPageLink")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "matchDate")

  private val nullableMatchEventEntityAdapter: JsonAdapter<MatchEventEntity?> =
      moshi.adapter(MatchEventEntity::class.java, emptySet(), "matchEvents")

  /**
   * javaObjectType requests the boxed Integer adapter, so a JSON null can be read into these
   * nullable Ints.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "matchId")

  @Volatile
  private var constructorRef: Constructor<PlayerGoalEventEntity>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(PlayerGoalEventEntity)") }

  override fun fromJson(reader: JsonReader): PlayerGoalEventEntity {
    reader.beginObject()
    var awayTeam: Team? = null
    var highlightPageLink: String? = null
    var highlightVideoUrl: String? = null
    var homeTeam: Team? = null
    var matchDate: Date? = null
    var matchEvents: MatchEventEntity? = null
    var matchId: Int? = null
    var round: Int? = null
    // Bit i stands for option i. All bits start set, meaning "use default", and a key clears its
    // bit even when its value is JSON null.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          awayTeam = nullableTeamAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          highlightPageLink = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          highlightVideoUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          homeTeam = nullableTeamAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          matchDate = nullableDateAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          matchEvents = nullableMatchEventEntityAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          matchId = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          round = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x80.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffff00 is -1 with its low eight bits cleared, meaning every key appeared. For example,
    // with only matchId and round present the mask is 0xffffff3f and control falls through to the
    // reflective path.
    if (mask == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PlayerGoalEventEntity(awayTeam, highlightPageLink, highlightVideoUrl, homeTeam,
          matchDate, matchEvents, matchId, round)
    }
    // The parameter list mirrors the default-arguments constructor: the eight properties, then the
    // Int mask, then the DefaultConstructorMarker.
    val localConstructor: Constructor<PlayerGoalEventEntity> = this.constructorRef
        ?: PlayerGoalEventEntity::class.java.getDeclaredConstructor(Team::class.java, String::class.java,
        String::class.java, Team::class.java, Date::class.java, MatchEventEntity::class.java,
        Int::class.javaObjectType, Int::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // Each set mask bit makes the constructor use that property's declared default, which is null
    // here. The marker argument is passed as null.
    return localConstructor.newInstance(awayTeam, highlightPageLink, highlightVideoUrl, homeTeam,
        matchDate, matchEvents, matchId, round, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: PlayerGoalEventEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All eight names are written in declaration order, each through the same delegate that reads
    // it.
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
    nullableMatchEventEntityAdapter.toJson(writer, value_.matchEvents)
    writer.name("matchId")
    nullableIntAdapter.toJson(writer, value_.matchId)
    writer.name("round")
    nullableIntAdapter.toJson(writer, value_.round)
    writer.endObject()
  }
}
