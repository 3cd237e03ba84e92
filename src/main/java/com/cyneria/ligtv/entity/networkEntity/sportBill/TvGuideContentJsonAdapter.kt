/*
 * Reads and writes TvGuideContent as a JSON object with the keys event_date and listTvGuides,
 * passing each value to an adapter taken from the Moshi instance. Parsing walks the object once
 * and records in a bit mask which of the two keys appeared. It then builds the result with the
 * plain two-argument constructor when both keys appeared, or otherwise with a defaults constructor
 * that is found by reflection and receives the mask. Writing emits both keys in a fixed order, and
 * the reflected constructor is cached in a volatile field after first use.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class TvGuideContentJsonAdapter(moshi: Moshi) : JsonAdapter<TvGuideContent>() {

    /**
     * The order of the names matters: selectName returns 0 for event_date and 1 for listTvGuides,
     * and the when branches and the mask bits depend on those indexes.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("event_date", "listTvGuides")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "event_date")

    private val nullableListOfTvGuideContentListItemAdapter:
            JsonAdapter<List<TvGuideContentListItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                TvGuideContentListItem::class.java
            ),
            emptySet(),
            "listTvGuides"
        )

    @Volatile
    private var constructorRef: Constructor<TvGuideContent>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): TvGuideContent {
        var event_date: String? = null
        var listTvGuides: List<TvGuideContentListItem>? = null

        // All bits start set; bit 0 is cleared when event_date is read and bit 1 when listTvGuides
        // is read, even if the value is JSON null.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    event_date = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    listTvGuides =
                        nullableListOfTvGuideContentListItemAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well, so that the next hasNext call sees the
                    // following name and not the unread value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, so it matches only when both keys were seen;
        // for example, a body with just event_date leaves mask0 at 0xfffffffe and takes the else
        // branch.
        return if (mask0 == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            TvGuideContent(event_date, listTvGuides)
        } else {
            // Set bits in mask0 tell this constructor which arguments to replace with their
            // declared defaults, and the trailing null fills the marker parameter.
            val localConstructor: Constructor<TvGuideContent> =
                this.constructorRef ?: TvGuideContent::class.java.getDeclaredConstructor(
                    String::class.java,
                    MutableList::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                event_date,
                listTvGuides,
                mask0,
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: TvGuideContent?) {
        // Null is refused here instead of being written; wrapping the adapter with nullSafe()
        // makes it emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event_date")
        nullableStringAdapter.toJson(writer, value_.event_date)
        writer.name("listTvGuides")
        nullableListOfTvGuideContentListItemAdapter.toJson(
            writer,
            value_.listTvGuides
        )
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("TvGuideContent").append(')')
    }
}
