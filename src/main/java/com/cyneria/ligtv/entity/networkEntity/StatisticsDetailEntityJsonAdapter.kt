/*
 * Reads and writes StatisticsDetailEntity as a JSON object with six optional string keys. fromJson
 * matches each key by its index in options, decodes the value with one shared nullable string
 * adapter, and clears one bit of a mask for each key it reads. When every key was read, it calls
 * the constructor directly. Otherwise it passes the mask to the defaults constructor, which it
 * finds by reflection once and caches.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StatisticsDetailEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StatisticsDetailEntity>() {
  /**
   * selectName returns the index of a key in this list, so this order must match the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "count2", "image",
      "name", "name2", "rewriteId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "count")

  /**
   * Volatile so that a constructor cached by one thread is visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<StatisticsDetailEntity>? = null

  override fun toString(): String = "GeneratedJsonAdapter(StatisticsDetailEntity)"

  override fun fromJson(reader: JsonReader): StatisticsDetailEntity {
    var count: String? = null
    var count2: String? = null
    var image: String? = null
    var name: String? = null
    var name2: String? = null
    var reWriteId: String? = null
    // Starts with all bits set, and bit i is cleared once the key at options index i is read.
    // Example: if only count and name are present, bits 0 and 3 are cleared, which gives
    // 0xfffffff6.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key and its value are skipped, whatever the value's type.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          count = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          count2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          image = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          name2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          reWriteId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 means all six low bits were cleared, so every key was present, even when its
    // value was JSON null.
    return if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      StatisticsDetailEntity(
          count = count,
          count2 = count2,
          image = image,
          name = name,
          name2 = name2,
          reWriteId = reWriteId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<StatisticsDetailEntity> = this.constructorRef ?:
          StatisticsDetailEntity::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // The mask tells this constructor which arguments get their default. The trailing null fills
      // the marker parameter.
      localConstructor.newInstance(
          count,
          count2,
          image,
          name,
          name2,
          reWriteId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: StatisticsDetailEntity?) {
    // A null entity is rejected instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    nullableStringAdapter.toJson(writer, value_.count)
    writer.name("count2")
    nullableStringAdapter.toJson(writer, value_.count2)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("name2")
    nullableStringAdapter.toJson(writer, value_.name2)
    writer.name("rewriteId")
    nullableStringAdapter.toJson(writer, value_.reWriteId)
    writer.endObject()
  }
}
