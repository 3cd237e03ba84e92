/*
 * Decodes and encodes Season with Moshi across seven keys, three of which hold lists of nested
 * objects read through list adapters. fromJson records in a bit mask which keys were present. When
 * all seven appear, it calls the constructor directly; otherwise it calls the default-argument
 * constructor, so absent keys take the class's defaults rather than null. That reflective
 * constructor is looked up once and cached in constructorRef. toJson always writes all seven keys
 * in a fixed order.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SeasonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Season>() {
    /**
     * A key's position in this list is both the index selectName returns and the bit cleared in
     * mask0 when that key is read. The JSON names differ from the property names for stages and
     * beinSportsFixtureWeekList.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isCurrent", "roundInfo",
        "name", "id", "stages", "rounds", "beinSportsFixtureWeekList")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isCurrent")

    private val nullableRoundInfoAdapter: JsonAdapter<RoundInfo?> =
        moshi.adapter(RoundInfo::class.java, emptySet(), "roundInfo")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")

    private val nullableListOfStageAdapter: JsonAdapter<List<Stage>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Stage::class.java), emptySet(),
            "stage")

    private val nullableListOfRoundItemAdapter: JsonAdapter<List<RoundItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RoundItem::class.java),
            emptySet(), "rounds")

    private val nullableListOfFixtureWeekListAdapter: JsonAdapter<List<FixtureWeekList>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FixtureWeekList::class.java),
            emptySet(), "fixtureWeekList")

    /**
     * Volatile, so a constructor looked up on one thread is visible to others. Two first calls may
     * each look it up, and either result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<Season>? = null

    override fun toString(): String = buildString(28) {
            append("GeneratedJsonAdapter(").append("Season").append(')') }

    override fun fromJson(reader: JsonReader): Season {
        var isCurrent: Boolean? = null
        var roundInfo: RoundInfo? = null
        var name: String? = null
        var id: Long? = null
        var stage: List<Stage>? = null
        var rounds: List<RoundItem>? = null
        var fixtureWeekList: List<FixtureWeekList>? = null
        // Starts with all bits set. Bit n is cleared when the key at index n is read, whether its
        // value is null or not, so an explicit null overrides a default while an absent key keeps
        // it.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isCurrent = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 0; each later branch clears the bit matching its own index.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    roundInfo = nullableRoundInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    stage = nullableListOfStageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    rounds = nullableListOfRoundItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    fixtureWeekList = nullableListOfFixtureWeekListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 has the low seven bits clear, meaning every key was seen. For example, a body
        // with only name and id leaves mask0 at 0xfffffff3, so bits 0, 1, 4, 5 and 6 stay set and
        // the else branch runs.
        if (mask0 == 0xffffff80.toInt()) {
            return Season(
                isCurrent = isCurrent,
                roundInfo = roundInfo,
                name = name,
                id = id,
                stage = stage,
                rounds = rounds,
                fixtureWeekList = fixtureWeekList
            )
        } else {
            // Looks up Kotlin's default-arguments constructor: the seven properties, then an Int
            // mask whose set bits select default values, then a marker parameter that is passed as
            // null.
            val localConstructor = constructorRef ?: Season::class.java
                    .getDeclaredConstructor(Boolean::class.javaObjectType, RoundInfo::class.java,
                            String::class.java, Long::class.javaObjectType, List::class.java,
                            List::class.java, List::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }

            // The arguments follow the same order as the constructor lookup above. Reordering
            // either one breaks the call at runtime.
            return localConstructor.newInstance(
                isCurrent,
                roundInfo,
                name,
                id,
                stage,
                rounds,
                fixtureWeekList,
                mask0,
                null
            )
        }
    }

    /**
     * Writes each property under its JSON key name, so stage goes out as stages and
     * fixtureWeekList as beinSportsFixtureWeekList, matching what fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value: Season?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                "values.")
        }
        writer.beginObject()
        writer.name("isCurrent")
        nullableBooleanAdapter.toJson(writer, value.isCurrent)

        writer.name("roundInfo")
        nullableRoundInfoAdapter.toJson(writer, value.roundInfo)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)

        writer.name("stages")
        nullableListOfStageAdapter.toJson(writer, value.stage)

        writer.name("rounds")
        nullableListOfRoundItemAdapter.toJson(writer, value.rounds)

        writer.name("beinSportsFixtureWeekList")
        nullableListOfFixtureWeekListAdapter.toJson(writer, value.fixtureWeekList)

        writer.endObject()
    }
}
