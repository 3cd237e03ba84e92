/*
 * Reads and writes EventInfoEntity as a JSON object with the keys link, text, type and videoUrl.
 * fromJson reads the object in one pass and skips unknown keys. It stores each known key's value
 * through the string or integer adapter and clears that key's bit in mask0. If all four keys
 * appeared, it calls the plain constructor. Otherwise it calls the Kotlin defaults constructor,
 * which it finds by reflection once and caches. toJson writes the four keys in a fixed order.
 */
package com.cyneria.ligtv.entity.networkEntity.goalsPage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

import kotlin.collections.emptySet

class EventInfoEntityJsonAdapter(moshi: Moshi) : JsonAdapter<EventInfoEntity>() {
  /**
   * selectName returns the index of the matched name in this list, so this order must match the
   * when branches 0 to 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("link", "text", "type",
      "videoUrl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "link")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "type")

  /**
   * Volatile lets a constructor found on one thread be seen by others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<EventInfoEntity>? = null

  override fun toString(): String = "GeneratedJsonAdapter(EventInfoEntity)"

  override fun fromJson(reader: JsonReader): EventInfoEntity {
    var link: String? = null
    var text: String? = null
    var type: Int? = null
    var videoUrl: String? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          link = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          type = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          videoUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 is -1 with its four low bits cleared, so every key appeared; if only type is missing,
    // mask0 is -12 and the reflective path runs.
    if (mask0 == -16) {
      return EventInfoEntity(
          link = link,
          text = text,
          type = type,
          videoUrl = videoUrl
      )
    }
    // Some properties were missing: use the synthetic defaults constructor.
    val localConstructor: Constructor<EventInfoEntity> = this.constructorRef
        ?: EventInfoEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Set bits in mask0 tell the constructor which arguments to replace with defaults; the
    // trailing null fills the marker parameter.
    return localConstructor.newInstance(link, text, type, videoUrl, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: EventInfoEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.name("videoUrl")
    nullableStringAdapter.toJson(writer, value_.videoUrl)
    writer.endObject()
  }
}
