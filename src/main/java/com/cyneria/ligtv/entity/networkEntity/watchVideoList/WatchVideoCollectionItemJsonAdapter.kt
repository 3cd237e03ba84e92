/*
 * Reads and writes WatchVideoCollectionItem as a JSON object, one field at a time. The constructor
 * takes one delegate adapter per field type from the Moshi instance. fromJson matches each key
 * against a fixed name list, gathers the values in local variables and builds the item at the end.
 * toJson writes all ten keys in a fixed order.
 */
package com.cyneria.ligtv.entity.networkEntity.watchVideoList

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class WatchVideoCollectionItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WatchVideoCollectionItem>() {
  /**
   * The position of each name is the index that selectName returns, so this order must match the
   * when branches in fromJson; for example, "status" is sixth here and lands in branch 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "creationDate", "hitCount", "id", "modifiedDate", "rewriteId",
    "status", "thumbnail", "thumbnailLarge", "thumbnailMedium", "title"
  )
  /**
   * The six text fields all share this one String adapter; the last argument only labels the field
   * in error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "creationDate")
  /**
   * The boxed Long type lets a JSON null read as null instead of failing as a primitive would.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "hitCount")
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
  /**
   * Moshi has no built-in adapter for java.util.Date, so building this adapter depends on one
   * being registered with the moshi instance.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "modifiedDate")
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "status")

  override fun toString(): String = "GeneratedJsonAdapter(WatchVideoCollectionItem)"

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): WatchVideoCollectionItem {
    var creationDate: String? = null
    var hitCount: Long? = null
    var id: Int? = null
    var modifiedDate: Date? = null
    var rewriteId: String? = null
    var status: Boolean? = null
    var thumbnail: String? = null
    var thumbnailLarge: String? = null
    var thumbnailMedium: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, because each branch simply reassigns its
      // local variable.
      when (reader.selectName(options)) {
        0 -> creationDate = nullableStringAdapter.fromJson(reader)
        1 -> hitCount = nullableLongAdapter.fromJson(reader)
        2 -> id = nullableIntAdapter.fromJson(reader)
        3 -> modifiedDate = nullableDateAdapter.fromJson(reader)
        4 -> rewriteId = nullableStringAdapter.fromJson(reader)
        5 -> status = nullableBooleanAdapter.fromJson(reader)
        6 -> thumbnail = nullableStringAdapter.fromJson(reader)
        7 -> thumbnailLarge = nullableStringAdapter.fromJson(reader)
        8 -> thumbnailMedium = nullableStringAdapter.fromJson(reader)
        9 -> title = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // selectName does not consume a name it fails to match, so the name has to be skipped
          // before its value; any unknown key and its value are therefore ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that were absent stay null, so an empty object {} gives an item with every field null.
    return WatchVideoCollectionItem(creationDate, hitCount, id, modifiedDate, rewriteId, status, thumbnail, thumbnailLarge, thumbnailMedium, title)
  }

  override fun toJson(writer: JsonWriter, value: WatchVideoCollectionItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All ten names are written even when the value is null; whether a null key appears in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("creationDate")
    nullableStringAdapter.toJson(writer, value.creationDate)
    writer.name("hitCount")
    nullableLongAdapter.toJson(writer, value.hitCount)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("modifiedDate")
    nullableDateAdapter.toJson(writer, value.modifiedDate)
    writer.name("rewriteId")
    nullableStringAdapter.toJson(writer, value.rewriteId)
    writer.name("status")
    nullableBooleanAdapter.toJson(writer, value.status)
    writer.name("thumbnail")
    nullableStringAdapter.toJson(writer, value.thumbnail)
    writer.name("thumbnailLarge")
    nullableStringAdapter.toJson(writer, value.thumbnailLarge)
    writer.name("thumbnailMedium")
    nullableStringAdapter.toJson(writer, value.thumbnailMedium)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
