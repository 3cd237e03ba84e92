/*
 * Reads and writes Country JSON for Moshi. fromJson matches keys against flag and name, reads each
 * with one shared String? adapter, and records every field it sees by clearing a bit in mask0.
 * With both present it calls the plain constructor. Otherwise it uses the cached defaults
 * constructor with that mask.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CountryJsonAdapter(moshi: Moshi) : JsonAdapter<Country>() {
  /**
   * Index 0 is flag and index 1 is name, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("flag", "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "flag")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Country").append(')') }

  @Volatile
  private var constructorRef: Constructor<Country>? = null

  override fun fromJson(reader: JsonReader): Country {
    reader.beginObject()

    var flag: String? = null
    var name: String? = null
    // All bits set at the start. Bit 0 tracks flag and bit 1 tracks name.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // Unknown keys and their values are skipped whole.
          reader.skipValue()
        }
        0 -> {
          flag = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Both bits cleared gives 0xfffffffc. If only name is present, mask0 is 0xfffffffe, and flag
    // takes its null default through the constructor below.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Country(
          flag = flag,
          name = name)
    } else {
      // Cache the defaults constructor so it is looked up only once
      val localConstructor = this.constructorRef ?:
          Country::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The extra arguments are the mask and a null marker, the shape that getDeclaredConstructor
      // looked up above.
      localConstructor.newInstance(
          flag,
          name,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Country?) {
    // Writing a null Country throws. Both keys are always written, even when their values are
    // null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("flag")
    nullableStringAdapter.toJson(writer, value_.flag)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
