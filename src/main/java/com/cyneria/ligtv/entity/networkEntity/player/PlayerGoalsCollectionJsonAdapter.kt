/*
 * Moshi adapter that turns a JSON object into PlayerGoalsCollection and back. fromJson walks the
 * object's keys, hands the "collection" value to a nested list adapter, and tracks in a bit mask
 * whether that key appeared; toJson writes the one key back through the same nested adapter.
 */
package com.cyneria.ligtv.entity.networkEntity.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PlayerGoalsCollectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlayerGoalsCollection>() {
  /**
   * selectName returns 0 for "collection" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("collection")

  private val nullableListOfPlayerGoalEventEntityAdapter:
      JsonAdapter<List<PlayerGoalEventEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PlayerGoalEventEntity::class.java), emptySet(), "collection")

  @Volatile
  private var constructorRef: Constructor<PlayerGoalsCollection>? = null

  override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(PlayerGoalsCollection)") }

  override fun fromJson(reader: JsonReader): PlayerGoalsCollection {
    var collection: List<PlayerGoalEventEntity>? = null
    // All bits start set; clearing bit 0 records that "collection" was read, even when its value
    // was null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          collection = nullableListOfPlayerGoalEventEntityAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // A mask of 0xfffffffe means the key was seen, so the plain constructor is enough; otherwise
    // bit 0 stays set and the defaults constructor applies the declared default for collection.
    return if (mask0 == 0xfffffffe.toInt()) {
      PlayerGoalsCollection(
          collection = collection
      )
    } else {
      val localConstructor: Constructor<PlayerGoalsCollection> = this.constructorRef ?:
          PlayerGoalsCollection::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef = it }
      localConstructor.newInstance(
          collection,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PlayerGoalsCollection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("collection")
    nullableListOfPlayerGoalEventEntityAdapter.toJson(writer, value_.collection)
    writer.endObject()
  }
}
