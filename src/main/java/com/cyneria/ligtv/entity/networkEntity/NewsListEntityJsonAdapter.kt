/*
 * Reads and writes NewsListEntity as a JSON object with keys News, NewsByReWriteId, RelatedNews
 * and Tags, handing each value to a Moshi adapter created once in the constructor. fromJson tracks
 * in a bit mask which keys appeared; if all four did, it calls the primary constructor, otherwise
 * the defaults constructor, so absent properties take their declared defaults. That constructor is
 * found by reflection on first need and cached. toJson writes all four keys in fixed order.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NAME_SHADOWING")
class NewsListEntityJsonAdapter(moshi: Moshi) : JsonAdapter<NewsListEntity>() {
  /**
   * Index order here must match the when branches in fromJson: 0 News, 1 NewsByReWriteId, 2
   * RelatedNews, 3 Tags.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("News", "NewsByReWriteId", "RelatedNews", "Tags")

  /**
   * Serves both the News and RelatedNews keys.
   */
  private val nullableListOfNewsAdapter: JsonAdapter<List<News>?> = moshi.adapter(Types.newParameterizedType(List::class.java, News::class.java), emptySet(), "news")

  private val nullableNewsAdapter: JsonAdapter<News?> = moshi.adapter(News::class.java, emptySet(), "newsByReWriteID")

  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "tags")

  /**
   * Volatile so a constructor stored by one thread is seen by others; concurrent first calls only
   * repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<NewsListEntity>? = null

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("NewsListEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): NewsListEntity {
    var news: List<News>? = null
    var newsByReWriteID: News? = null
    var relatedNews: List<News>? = null
    var tags: Any? = null
    // All bits start set; reading option n clears bit n, so bits still set at the end mark
    // properties left to defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped with their values so parsing continues.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          news = nullableListOfNewsAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          newsByReWriteID = nullableNewsAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          relatedNews = nullableListOfNewsAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          tags = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
      }
    }
    reader.endObject()
    // Equal only when the low four bits are all cleared, meaning every key appeared; e.g. reading
    // just News and Tags leaves 0xfffffff6, taking the constructor path.
    return if (mask0 == 0xfffffff0.toInt()) {
      NewsListEntity(
          news = news,
          newsByReWriteID = newsByReWriteID,
          relatedNews = relatedNews,
          tags = tags
      )
    } else {
      // Parameter list is the four properties, the int mask and the marker type, matching the
      // Kotlin defaults constructor.
      val localConstructor: Constructor<NewsListEntity> = this.constructorRef ?:
          NewsListEntity::class.java.getDeclaredConstructor(List::class.java, News::class.java,
          List::class.java, Any::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { 
              this.constructorRef = it }
      // Set bits in mask tell the constructor which defaults to apply; the trailing null fills the
      // marker parameter.
      localConstructor.newInstance(
          news,
          newsByReWriteID,
          relatedNews,
          tags,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NewsListEntity?) {
    // A null value throws instead of writing JSON null; the nullSafe() wrapper handles nulls.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("News")
    nullableListOfNewsAdapter.toJson(writer, value_.news)
    writer.name("NewsByReWriteId")
    nullableNewsAdapter.toJson(writer, value_.newsByReWriteID)
    writer.name("RelatedNews")
    nullableListOfNewsAdapter.toJson(writer, value_.relatedNews)
    writer.name("Tags")
    nullableAnyAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }
}
