/*
 * Reads and writes WatchVideoListCollection as a JSON object with a single "collection" key. It
 * hands the array to a list adapter that Moshi builds from the item type, and that adapter decodes
 * each element as a WatchVideoCollectionItem.
 */
package com.cyneria.ligtv.entity.networkEntity.watchVideoList

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class WatchVideoListCollectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WatchVideoListCollection>() {
  private val options: JsonReader.Options = JsonReader.Options.of("collection")
  /**
   * newParameterizedType keeps the element type, so Moshi decodes each array element as an item
   * rather than as a raw map.
   */
  private val nullableListOfWatchVideoCollectionItemAdapter: JsonAdapter<List<WatchVideoCollectionItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WatchVideoCollectionItem::class.java), emptySet(), "collection")

  override fun toString(): String = "GeneratedJsonAdapter(WatchVideoListCollection)"

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): WatchVideoListCollection {
    var collection: List<WatchVideoCollectionItem>? = null
    reader.beginObject()
    // Any other key is skipped together with its value. A missing "collection" leaves the field
    // null, which toNewsListViewEntity turns into an empty list.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> collection = nullableListOfWatchVideoCollectionItemAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WatchVideoListCollection(collection)
  }

  override fun toJson(writer: JsonWriter, value: WatchVideoListCollection?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("collection")
    nullableListOfWatchVideoCollectionItemAdapter.toJson(writer, value.collection)
    writer.endObject()
  }

}
