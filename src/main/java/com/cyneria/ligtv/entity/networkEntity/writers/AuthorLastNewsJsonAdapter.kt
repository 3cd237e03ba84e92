/*
 * Converts AuthorLastNews to and from a JSON object keyed Date, NewsRewriteId and NewsTitle.
 * fromJson records in a bitmask which keys appeared, then uses the plain constructor if all three
 * did, or else a defaults constructor found by reflection and cached for later calls. toJson
 * always writes all three keys in that order.
 */
package com.cyneria.ligtv.entity.networkEntity.writers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class AuthorLastNewsJsonAdapter(moshi: Moshi) : JsonAdapter<AuthorLastNews>() {

    /**
     * The key order fixes the indexes that selectName returns: 0 for Date, 1 for NewsRewriteId and
     * 2 for NewsTitle, with -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("Date", "NewsRewriteId", "NewsTitle")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "date")
    /**
     * One String adapter serves both string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "newsRewriteId")

    /**
     * Set after the first reflective lookup; volatile, so a reference stored by one thread is
     * visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<AuthorLastNews>? = null

    override fun fromJson(reader: JsonReader): AuthorLastNews {
        reader.beginObject()
        var date: Date? = null
        var newsRewriteId: String? = null
        var newsTitle: String? = null
        // Each cleared bit marks a constructor parameter that was read from JSON.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped along with its value, so extra fields don't fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    date = nullableDateAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    newsRewriteId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    newsTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 means bits 0 to 2 are all cleared, so every key was present. If only Date is read,
        // the mask is -2 and the else branch runs with bits 1 and 2 set, which tells the
        // constructor to use defaults for newsRewriteId and newsTitle.
        return if (mask == -8) {
            AuthorLastNews(date, newsRewriteId, newsTitle)
        } else {
            val localConstructor = constructorRef ?: AuthorLastNews::class.java.getDeclaredConstructor(
                Date::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(date, newsRewriteId, newsTitle, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AuthorLastNews?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Date")
        nullableDateAdapter.toJson(writer, value_.date)
        writer.name("NewsRewriteId")
        nullableStringAdapter.toJson(writer, value_.newsRewriteId)
        writer.name("NewsTitle")
        nullableStringAdapter.toJson(writer, value_.newsTitle)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AuthorLastNews").append(')')
    }
}
