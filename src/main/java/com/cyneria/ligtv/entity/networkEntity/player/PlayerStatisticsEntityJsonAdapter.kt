/*
 * Moshi adapter that reads and writes PlayerStatisticsEntity. fromJson matches each key against
 * four names, delegates each value to a per-type nested adapter built once from the Moshi
 * instance, and clears one bit of mask0 per property read. After the object ends, the mask decides
 * between the plain constructor and a reflectively found constructor that fills in defaults for
 * absent properties. toJson writes the four names in a fixed order through the same nested
 * adapters.
 */
package com.cyneria.ligtv.entity.networkEntity.player

import com.cyneria.ligtv.entity.networkEntity.sportBill.Player
import com.cyneria.ligtv.entity.networkEntity.sportBill.Team
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PlayerStatisticsEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlayerStatisticsEntity>() {
  /**
   * The index in this list is the branch number selectName returns in fromJson; unknown keys give
   * -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currentTeam", "player",
      "seasonItemWithMainOrganizations", "seasonalInformation")

  private val nullableTeamAdapter: JsonAdapter<Team?> = moshi.adapter(Team::class.java, emptySet(),
      "currentTeam")

  private val nullablePlayerAdapter: JsonAdapter<Player?> = moshi.adapter(Player::class.java, emptySet(),
      "player")

  private val nullableListOfSeasonItemAdapter: JsonAdapter<List<SeasonItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SeasonItem::class.java), emptySet(),
      "seasonItemWithMainOrganizations")

  private val nullableListOfSeasonalInformationAdapter: JsonAdapter<List<SeasonalInformation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SeasonalInformation::class.java), emptySet(),
      "seasonalInformation")

  /**
   * Cached defaults constructor; it is found by reflection on first need and then reused.
   */
  @Volatile
  private var constructorRef: Constructor<PlayerStatisticsEntity>? = null

  override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(PlayerStatisticsEntity)") }

  override fun fromJson(reader: JsonReader): PlayerStatisticsEntity {
    var currentTeam: Team? = null
    var player: Player? = null
    var seasonItemWithMainOrganizations: List<SeasonItem>? = null
    var seasonalInformation: List<SeasonalInformation>? = null
    // Bit 0 is currentTeam, bit 1 player, bit 2 seasonItemWithMainOrganizations and bit 3
    // seasonalInformation; a set bit means the key was not seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          currentTeam = nullableTeamAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          player = nullablePlayerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          seasonItemWithMainOrganizations =
              nullableListOfSeasonItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          seasonalInformation = nullableListOfSeasonalInformationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four keys were seen. Example: JSON with only "player" leaves mask0 at
    // 0xfffffffd, so the else branch runs, and bits 0, 2 and 3 tell the constructor to use the
    // null defaults for the other three.
    return if (mask0 == 0xfffffff0.toInt()) {
      PlayerStatisticsEntity(
          currentTeam = currentTeam,
          player = player,
          seasonItemWithMainOrganizations =
          seasonItemWithMainOrganizations,
          seasonalInformation = seasonalInformation
      )
    } else {
      // The parameter types must match the synthetic constructor: the four properties, then the
      // int mask, then the marker; the trailing null is passed for the marker.
      val localConstructor: Constructor<PlayerStatisticsEntity> =
          this.constructorRef ?:
          PlayerStatisticsEntity::class.java.getDeclaredConstructor(Team::class.java,
          Player::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef = it }
      localConstructor.newInstance(
          currentTeam,
          player,
          seasonItemWithMainOrganizations,
          seasonalInformation,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PlayerStatisticsEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currentTeam")
    nullableTeamAdapter.toJson(writer, value_.currentTeam)
    writer.name("player")
    nullablePlayerAdapter.toJson(writer, value_.player)
    writer.name("seasonItemWithMainOrganizations")
    nullableListOfSeasonItemAdapter.toJson(writer,
        value_.seasonItemWithMainOrganizations)
    writer.name("seasonalInformation")
    nullableListOfSeasonalInformationAdapter.toJson(writer, value_.seasonalInformation)
    writer.endObject()
  }
}
