/*
 * Converts GoalMatchEventViewEntity to and from a JSON object with Moshi. Reading walks the
 * object's names once, matching each against a fixed name list and handing the value to a shared
 * per-type adapter, while a bitmask records which of the 13 properties appeared. A complete object
 * goes straight through the public constructor. Otherwise the Kotlin defaults constructor is found
 * by reflection, cached in a volatile field, and given the mask so absent properties take their
 * defaults. Writing emits all 13 names in a fixed order.
 */
package com.cyneria.ligtv.entity.viewEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Holds one adapter per distinct property type, shared by all properties of that type.
 */
class GoalMatchEventViewEntityJsonAdapter(moshi: Moshi) : JsonAdapter<GoalMatchEventViewEntity>() {

  /**
   * Filled on the first read that lacks a property; concurrent first reads may each look the
   * constructor up, and either result is usable.
   */
  @Volatile
  private var constructorRef: Constructor<GoalMatchEventViewEntity>? = null

  /**
   * selectName returns the index into this list, or -1 for any other name, so the order here must
   * match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description",
      "eventTeamSide", "goalType", "id", "minute", "pageLink", "thumbnail", "type", "videoUrl",
      "viewCount", "awayTeam", "homeTeam", "matchDate")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "goalType")

  private val nullableTeamViewEntityAdapter: JsonAdapter<TeamViewEntity?> =
      moshi.adapter(TeamViewEntity::class.java, emptySet(), "awayTeam")

  /**
   * The Moshi instance given to the constructor must supply a Date adapter, since Moshi has none
   * built in for this platform class.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "matchDate")

  override fun toString(): String = "GeneratedJsonAdapter(GoalMatchEventViewEntity)"

  override fun fromJson(reader: JsonReader): GoalMatchEventViewEntity {
    reader.beginObject()
    // Each bit cleared marks a property that was present in the JSON.
    var mask = -1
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
    var awayTeam: TeamViewEntity? = null
    var homeTeam: TeamViewEntity? = null
    var matchDate: Date? = null
    // An explicit JSON null still counts as present and clears its bit; a repeated key overwrites
    // the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask = mask and (1.inv())
        }
        1 -> {
          eventTeamSide = nullableStringAdapter.fromJson(reader)
          mask = mask and (2.inv())
        }
        2 -> {
          goalType = nullableIntAdapter.fromJson(reader)
          mask = mask and (4.inv())
        }
        3 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask = mask and (8.inv())
        }
        4 -> {
          minute = nullableIntAdapter.fromJson(reader)
          mask = mask and (16.inv())
        }
        5 -> {
          pageLink = nullableStringAdapter.fromJson(reader)
          mask = mask and (32.inv())
        }
        6 -> {
          thumbnail = nullableStringAdapter.fromJson(reader)
          mask = mask and (64.inv())
        }
        7 -> {
          type = nullableIntAdapter.fromJson(reader)
          mask = mask and (128.inv())
        }
        8 -> {
          videoUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and (256.inv())
        }
        9 -> {
          viewCount = nullableIntAdapter.fromJson(reader)
          mask = mask and (512.inv())
        }
        10 -> {
          awayTeam = nullableTeamViewEntityAdapter.fromJson(reader)
          mask = mask and (1024.inv())
        }
        11 -> {
          homeTeam = nullableTeamViewEntityAdapter.fromJson(reader)
          mask = mask and (2048.inv())
        }
        12 -> {
          matchDate = nullableDateAdapter.fromJson(reader)
          mask = mask and (4096.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming the value keeps the reader positioned on the next name for hasNext.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8192 is all ones except the low 13 bits, meaning every property was read. If only id is
    // missing, bit 8 stays set and mask is -8184, which sends the read to the defaults
    // constructor.
    if (mask == -8192) {
      return GoalMatchEventViewEntity(
          description = description,
          eventTeamSide = eventTeamSide,
          goalType = goalType,
          id = id,
          minute = minute,
          pageLink = pageLink,
          thumbnail = thumbnail,
          type = type,
          videoUrl = videoUrl,
          viewCount = viewCount,
          awayTeam = awayTeam,
          homeTeam = homeTeam,
          matchDate = matchDate
      )
    } else {
      // Some properties were missing: use the synthetic defaults constructor with the mask.
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // The parameters are the 13 property types in declaration order, then an int mask and the
        // default-constructor marker; set mask bits tell Kotlin to use the declared default, here
        // null for every property.
        localConstructor = GoalMatchEventViewEntity::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java,
            Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
            TeamViewEntity::class.java, TeamViewEntity::class.java, Date::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The trailing null fills the marker parameter, which carries no value.
      return localConstructor.newInstance(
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
          awayTeam,
          homeTeam,
          matchDate,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GoalMatchEventViewEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written even when null; whether a null appears as a null entry or is
    // dropped depends on the writer's serializeNulls setting.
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
    writer.name("awayTeam")
    nullableTeamViewEntityAdapter.toJson(writer, value_.awayTeam)
    writer.name("homeTeam")
    nullableTeamViewEntityAdapter.toJson(writer, value_.homeTeam)
    writer.name("matchDate")
    nullableDateAdapter.toJson(writer, value_.matchDate)
    writer.endObject()
  }
}
