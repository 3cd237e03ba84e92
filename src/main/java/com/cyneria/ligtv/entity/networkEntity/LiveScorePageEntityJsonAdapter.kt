/*
 * Converts LiveScorePageEntity to and from JSON with Moshi. Reading walks the object once, matches
 * each name against a fixed option table, and records in a bit mask which of the three fields were
 * present. Writing emits all three names in a fixed order. When some fields are absent, a
 * reflected constructor builds the object; it is looked up when first needed and then kept in a
 * volatile field.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LiveScorePageEntityJsonAdapter(moshi: Moshi) : JsonAdapter<LiveScorePageEntity>() {

    /**
     * Position in this table is the index that selectName returns, so 0, 1 and 2 map to date,
     * displayDate and scores.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "displayDate", "scores")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "date"
    )

    private val nullableListOfLiveScoreEntityAdapter: JsonAdapter<List<LiveScoreEntity>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, LiveScoreEntity::class.java), emptySet(),
            "scores"
        )

    @Volatile
    private var constructorRef: Constructor<LiveScorePageEntity>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LiveScorePageEntity)"

    override fun fromJson(reader: JsonReader): LiveScorePageEntity {
        reader.beginObject()

        var date: String? = null
        var displayDate: String? = null
        var scores: List<LiveScoreEntity>? = null

        // Starts with every bit set, and bit i is cleared when the field at option index i is
        // read, so a bit still set marks a field left to its default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    date = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    displayDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    scores = nullableListOfLiveScoreEntityAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                -1 -> {
                    // Names not in the table are dropped along with their values, so extra JSON
                    // keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reading all three fields clears only the low three bits, so -1 & ~1 & ~2 & ~4 gives
        // 0xfffffff8 and the plain constructor is used.
        if (mask == 0xfffffff8.toInt()) {
            return LiveScorePageEntity(
                date = date,
                displayDate = displayDate,
                scores = scores
            )
        }

        // With a field missing, such as only date present giving mask -2, Kotlin's
        // default-argument constructor takes the mask and fills displayDate and scores from their
        // defaults.
        val constructor = (constructorRef ?: LiveScorePageEntity::class.java.getDeclaredConstructor(
            String::class.java, String::class.java,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        )
            .also<Constructor<LiveScorePageEntity>> { constructorRef = it })

        return constructor.newInstance(date, displayDate, scores, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: LiveScorePageEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)

        writer.name("displayDate")
        nullableStringAdapter.toJson(writer, value_.displayDate)

        writer.name("scores")
        nullableListOfLiveScoreEntityAdapter.toJson(writer, value_.scores)

        writer.endObject()
    }
}
