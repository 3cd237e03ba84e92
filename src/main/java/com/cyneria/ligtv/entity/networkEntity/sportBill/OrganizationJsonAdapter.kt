/*
 * Converts Organization objects to and from JSON objects with the keys seasons, name, id and
 * sportId, handing each value to a nested Moshi adapter. Reading matches each key to its index in
 * options, clears that key's bit in mask0 and skips unknown keys. If all four keys were read it
 * calls the constructor directly; otherwise it calls the defaults constructor through reflection
 * and passes the mask, so unread properties take their defaults. The reflected constructor is
 * cached in constructorRef and reused on later reads. Writing emits all four keys in a fixed
 * order.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class `OrganizationJsonAdapter`(
  moshi: Moshi
) : JsonAdapter<Organization>() {
  /**
   * The position of each name here is the index selectName returns, so reordering it requires
   * changing the when branches in fromJson to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("seasons", "name", "id",
      "sportId")

  private val nullableListOfSeasonAdapter: JsonAdapter<List<Season>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Season::class.java), emptySet(),
      "seasons")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * One adapter serves both id and sportId.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "id")

  /**
   * Concurrent first reads may each look up the constructor, but they store an equivalent value.
   */
  @Volatile
  private var constructorRef: Constructor<Organization>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Organization").append(')') }

  override fun fromJson(reader: JsonReader): Organization {
    var seasons: List<Season>? = null
    var name: String? = null
    var id: Long? = null
    var sportId: Long? = null
    // Bit n stays set until key n is read, and a set bit tells the defaults constructor to use
    // that property's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // seasons
          seasons = nullableListOfSeasonAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null overrides the
          // default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // name
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // id
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // sportId
          sportId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, reading only seasons and id leaves mask0 at 0xfffffffa, so name and sportId
    // fall back to their defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Organization(
          seasons = seasons,
          name = name,
          id = id,
          sportId = sportId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Organization> = this.constructorRef ?:
          Organization::class.java.getDeclaredConstructor(List::class.java, String::class.java,
          Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The final null fills the marker parameter that separates this constructor from the others.
      return localConstructor.newInstance(
          seasons,
          name,
          id,
          sportId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Organization?) {
    if (value == null) {
      // A null value fails fast here.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("seasons")
    nullableListOfSeasonAdapter.toJson(writer, value.seasons)

    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)

    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)

    writer.name("sportId")
    nullableLongAdapter.toJson(writer, value.sportId)

    writer.endObject()
  }
}
