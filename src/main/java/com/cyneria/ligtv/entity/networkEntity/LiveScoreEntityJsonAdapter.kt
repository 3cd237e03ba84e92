/*
 * Reads and writes LiveScoreEntity as a JSON object with the keys "league" and "matches", handing
 * each value to a nested adapter obtained from the Moshi instance. fromJson accepts the keys in
 * any order and skips unknown names. It also records in a bit mask which known keys appeared. When
 * both keys appear it calls the primary constructor; otherwise it passes the mask to the Kotlin
 * default-argument constructor, which is looked up by reflection on first need and then cached, so
 * missing keys take the class defaults.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.cyneria.ligtv.entity.networkEntity.sportBill.Match
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [LiveScoreEntity].
 */
@Suppress(
    "DEPRECATION", "unused", "ArrayInDataClass", "EnumEntryName",
    "RedundantVisibilityModifier", "UNUSED_ANONYMOUS_PARAMETER", "USELESS_CAST",
)
public class LiveScoreEntityJsonAdapter(moshi: Moshi) : JsonAdapter<LiveScoreEntity>() {
    /**
     * Positions 0 and 1 in this list are the values selectName returns for the matching branches
     * in fromJson; a name not in the list gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("league", "matches")
    private val nullableLeagueAdapter: JsonAdapter<League?> = moshi.adapter(League::class.java, emptySet(), "league")
    @Volatile
    private var constructorRef: Constructor<LiveScoreEntity>? = null
    private val nullableListOfMatchAdapter: JsonAdapter<List<Match>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Match::class.java), emptySet(), "matches")

    public override fun fromJson(reader: JsonReader): LiveScoreEntity {
        var constructorRef = this.constructorRef
        var league_: League? = null
        var matches: List<Match>? = null
        // Every bit starts set and is cleared when its key is read, even if the value is JSON
        // null: bit 1 for league, bit 2 for matches.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    league_ = nullableLeagueAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    matches = nullableListOfMatchAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                else -> {}
            }
        }
        reader.endObject()
        // Reading both keys clears bits 1 and 2 of -1, leaving -4. With only "league" present,
        // mask0 is -2, and the set bit 2 tells the default constructor to use the default for
        // matches.
        if (mask0 == -4) {
            return LiveScoreEntity(league_, matches)
        }
        if (constructorRef == null) {
            // The signature follows the synthetic constructor: both field types, the primitive int
            // mask, then the marker type, whose argument is passed as null below.
            constructorRef = LiveScoreEntity::class.java.getDeclaredConstructor(League::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
        }
        return constructorRef.newInstance(league_,
            matches,
            mask0,
            null)
    }

    /**
     * Both names are always written, in a fixed order; a null entity is rejected, while null
     * fields are handed on to the nested adapters.
     */
    public override fun toJson(writer: JsonWriter, value_: LiveScoreEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("league")
        nullableLeagueAdapter.toJson(writer, value_.league)
        writer.name("matches")
        nullableListOfMatchAdapter.toJson(writer, value_.matches)
        writer.endObject()
    }

    /**
     * 37 is the exact length of "GeneratedJsonAdapter(LiveScoreEntity)".
     */
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("LiveScoreEntity").append(')')
    }
}
