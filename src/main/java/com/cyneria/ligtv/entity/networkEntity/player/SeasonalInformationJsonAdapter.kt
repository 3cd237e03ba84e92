/*
 * Reads and writes SeasonalInformation as a JSON object for Moshi. fromJson walks the object's
 * keys, passes each known key to a nested adapter obtained from the Moshi instance, and records in
 * a bitmask which keys appeared; toJson writes all four keys in a fixed order. When every key
 * appeared, the primary constructor is called directly. Otherwise the Kotlin defaults constructor
 * is found by reflection, cached, and given the mask so that absent fields take their default
 * values.
 */
package com.cyneria.ligtv.entity.networkEntity.player

import com.cyneria.ligtv.entity.networkEntity.sportBill.Team
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class SeasonalInformationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SeasonalInformation>() {
  /**
   * The order of these names fixes the indexes selectName returns in fromJson: 0 is statistic and
   * 3 is teamItem.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "statistic",
      "profile",
      "seasonItem",
      "teamItem"
  )

  private val nullableStatisticAdapter: JsonAdapter<Statistic?> =
      moshi.adapter<Statistic?>(Statistic::class.java, emptySet(), "statistic")

  private val nullableProfileAdapter: JsonAdapter<Profile?> =
      moshi.adapter<Profile?>(Profile::class.java, emptySet(), "profile")

  private val nullableSeasonItemAdapter: JsonAdapter<SeasonItem?> =
      moshi.adapter<SeasonItem?>(SeasonItem::class.java, emptySet(), "seasonItem")

  private val nullableTeamAdapter: JsonAdapter<Team?> =
      moshi.adapter<Team?>(Team::class.java, emptySet(), "teamItem")

  override fun toString(): String = "GeneratedJsonAdapter(${"SeasonalInformation"})"

  /**
   * Holds the defaults constructor after its first lookup; Volatile makes the stored reference
   * visible to other threads, and a race between threads only repeats the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SeasonalInformation>? = null

  override fun fromJson(reader: JsonReader): SeasonalInformation {
    // Starts with every bit set, and bit n is cleared when option n is read, so a bit left set
    // marks a parameter whose default must apply.
    var mask0 = -1
    var statistic: Statistic? = null
    var profile: Profile? = null
    var seasonItem: SeasonItem? = null
    var teamItem: Team? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped, both name and value, so extra fields in the payload do not
          // make the read fail.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A key that is present with a JSON null still clears its bit, so the field takes that
          // null instead of its default; both are null for this class.
          statistic = nullableStatisticAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          profile = nullableProfileAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          seasonItem = nullableSeasonItemAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          teamItem = nullableTeamAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }

      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0 to 3 are all cleared, so all four keys were present. Example: JSON
    // with only profile and teamItem gives -1 & ~2 & ~8 = 0xfffffff5, which takes the reflective
    // path with bits 0 and 2 still set.
    return if (mask0 == 0xfffffff0.toInt()) {
      SeasonalInformation(
          statistic = statistic,
          profile = profile,
          seasonItem = seasonItem,
          teamItem = teamItem
      )
    } else {
      val localConstructorRef = constructorRef
      val constructor: Constructor<SeasonalInformation> = localConstructorRef ?:
          SeasonalInformation::class.java.getDeclaredConstructor(Statistic::class.java, Profile::class.java, SeasonItem::class.java, Team::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      // The mask fills the synthetic int parameter and the marker argument is null, matching the
      // signature looked up above.
      constructor.newInstance(statistic,
          profile,
          seasonItem,
          teamItem,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SeasonalInformation?) {
    if (value_ == null) {
      // Null values are refused here; a nullSafe wrapper handles null before this method is
      // reached.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Names are written in the same order as options, and a null field is passed to its nested
    // adapter like any other value.
    writer.name("statistic")
    nullableStatisticAdapter.toJson(writer, value_.statistic)
    writer.name("profile")
    nullableProfileAdapter.toJson(writer, value_.profile)
    writer.name("seasonItem")
    nullableSeasonItemAdapter.toJson(writer, value_.seasonItem)
    writer.name("teamItem")
    nullableTeamAdapter.toJson(writer, value_.teamItem)
    writer.endObject()
  }
}
