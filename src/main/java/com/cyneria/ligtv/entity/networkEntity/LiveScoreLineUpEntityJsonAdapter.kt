/*
 * Reads and writes LiveScoreLineUpEntity as a JSON object with seven keys, one for each
 * constructor parameter. fromJson accepts the keys in any order and skips unknown names. It
 * decodes each value with one of three nested adapters and clears a bit in a mask for each key it
 * sees. A complete object goes to the primary constructor; if any key is missing, the values and
 * the mask go to the default-argument constructor, which fills the missing fields with their
 * declared defaults. toJson writes all seven keys in declaration order.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.cyneria.ligtv.entity.networkEntity.sportBill.TeamLineUp
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [LiveScoreLineUpEntity].
 */
@Suppress(
    "DEPRECATION", "unused", "ArrayInDataClass", "EnumEntryName",
    "RedundantVisibilityModifier", "UNUSED_ANONYMOUS_PARAMETER", "USELESS_CAST",
)
public class LiveScoreLineUpEntityJsonAdapter(moshi: Moshi) :
        JsonAdapter<LiveScoreLineUpEntity>() {
    /**
     * The order matters: the position of each name is the selectName result handled by the
     * matching branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("awayTeamFormation", "awayTeamLineUp",
        "awayTeamManager", "homeTeamFormation", "homeTeamLineUp", "homeTeamManager", "id")

    /**
     * A single nullable String adapter serves all four text fields, meaning both formations and
     * both managers.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "awayTeamFormation")

    @Volatile
    private var constructorRef: Constructor<LiveScoreLineUpEntity>? = null

    private val nullableListOfTeamLineUpAdapter: JsonAdapter<List<TeamLineUp>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TeamLineUp::class.java), emptySet(), "awayTeamLineUp")

    /**
     * The boxed Int type lets both this adapter and the id field accept JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    public override fun fromJson(reader: JsonReader): LiveScoreLineUpEntity {
        var constructorRef = this.constructorRef
        var awayTeamFormation: String? = null
        var awayTeamLineUp: List<TeamLineUp>? = null
        var awayTeamManager: String? = null
        var homeTeamFormation: String? = null
        var homeTeamLineUp: List<TeamLineUp>? = null
        var homeTeamManager: String? = null
        var id: Int? = null
        // The bit values 1, 2, 4, 8, 16, 32 and 64 follow the order of the options; a bit that is
        // still set means its key never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    awayTeamFormation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    awayTeamLineUp = nullableListOfTeamLineUpAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    awayTeamManager = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    homeTeamFormation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    homeTeamLineUp = nullableListOfTeamLineUpAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    homeTeamManager = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                else -> {}
            }
        }
        reader.endObject()
        // Reading all seven keys clears the low seven bits of -1, leaving -128. If only "id" is
        // missing, mask0 is -64, bit 64 stays set, and id gets its default.
        if (mask0 == -128) {
            return LiveScoreLineUpEntity(awayTeamFormation, awayTeamLineUp, awayTeamManager,
                homeTeamFormation, homeTeamLineUp, homeTeamManager, id)
        }
        if (constructorRef == null) {
            // The parameter types follow the field order, with id as a boxed Integer, then the
            // primitive int mask and the marker type. The lookup runs on first need and is cached
            // in the volatile field; concurrent first calls may each repeat it.
            constructorRef =
                    LiveScoreLineUpEntity::class.java.getDeclaredConstructor(String::class.java,
                            List::class.java, String::class.java, String::class.java, List::class.java,
                            String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
        }
        // The trailing null fills the marker parameter.
        return constructorRef.newInstance(awayTeamFormation, awayTeamLineUp, awayTeamManager,
            homeTeamFormation, homeTeamLineUp, homeTeamManager, id, mask0, null)
    }

    /**
     * A null entity throws instead of being written as JSON null, while nulls inside the entity
     * are passed on to the nested adapters.
     */
    public override fun toJson(writer: JsonWriter, value_: LiveScoreLineUpEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("awayTeamFormation")
        nullableStringAdapter.toJson(writer, value_.awayTeamFormation)
        writer.name("awayTeamLineUp")
        nullableListOfTeamLineUpAdapter.toJson(writer, value_.awayTeamLineUp)
        writer.name("awayTeamManager")
        nullableStringAdapter.toJson(writer, value_.awayTeamManager)
        writer.name("homeTeamFormation")
        nullableStringAdapter.toJson(writer, value_.homeTeamFormation)
        writer.name("homeTeamLineUp")
        nullableListOfTeamLineUpAdapter.toJson(writer, value_.homeTeamLineUp)
        writer.name("homeTeamManager")
        nullableStringAdapter.toJson(writer, value_.homeTeamManager)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    /**
     * 43 is the exact length of "GeneratedJsonAdapter(LiveScoreLineUpEntity)".
     */
    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("LiveScoreLineUpEntity").append(')')
    }
}
