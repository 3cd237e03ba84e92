/*
 * Reads and writes Contact JSON for Moshi without reflection over fields. fromJson matches each
 * key against a fixed options list, reads the value with a per-type delegate adapter, and clears
 * one bit in mask0 for each field it sees. If all five were seen, it calls the plain constructor.
 * Otherwise it uses Kotlin's defaults constructor, whose mask tells it which parameters take their
 * default values. toJson always writes all five keys, including null values.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContactJsonAdapter(moshi: Moshi) : JsonAdapter<Contact>() {
  /**
   * The order of these names fixes the indexes that selectName returns below: 0 is data and 4 is
   * success.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "errors", "firstError",
      "infoLogs", "success")

  /**
   * One Boolean? adapter is shared by data and success.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "data")

  private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "errors")

  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "firstError")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "infoLogs")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Contact").append(')') }

  /**
   * Volatile so that a constructor looked up on one thread is visible to others. A race only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Contact>? = null

  override fun fromJson(reader: JsonReader): Contact {
    reader.beginObject()

    var data: Boolean? = null
    var errors: List<Any>? = null
    var firstError: Any? = null
    var infoLogs: List<String>? = null
    var success: Boolean? = null
    // Starts with every bit set, meaning every parameter uses its default. Bit i is cleared once
    // field i is read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not in options are skipped together with their values, so extra server fields do
          // not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          data = nullableBooleanAdapter.fromJson(reader)
          // Clears bit 0, for data. An explicit JSON null still clears the bit. A repeated key
          // clears it again, and its last value wins.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          errors = nullableListOfAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          firstError = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          infoLogs = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          success = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // Bits 0 to 4 all cleared gives 0xffffffe0. For example, JSON with only data and success
    // leaves mask0 at 0xffffffee, so the defaults path is taken.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Contact(
          data = data,
          errors = errors,
          firstError = firstError,
          infoLogs = infoLogs,
          success = success)
    } else {
      // Cache the defaults constructor so it is looked up only once
      val localConstructor = this.constructorRef ?:
          Contact::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
              List::class.java, Any::class.java, List::class.java, Boolean::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask is passed as the extra Int argument, and the null goes in the marker slot, so the
      // fields whose bits are still set get their declared defaults.
      localConstructor.newInstance(
          data,
          errors,
          firstError,
          infoLogs,
          success,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Contact?) {
    // A null Contact throws instead of writing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableBooleanAdapter.toJson(writer, value_.data)
    writer.name("errors")
    nullableListOfAnyAdapter.toJson(writer, value_.errors)
    writer.name("firstError")
    nullableAnyAdapter.toJson(writer, value_.firstError)
    writer.name("infoLogs")
    nullableListOfStringAdapter.toJson(writer, value_.infoLogs)
    writer.name("success")
    nullableBooleanAdapter.toJson(writer, value_.success)
    writer.endObject()
  }
}
