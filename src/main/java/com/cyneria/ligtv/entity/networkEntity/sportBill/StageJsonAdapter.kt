/*
 * Converts Stage objects to and from JSON with Moshi, reading and writing seven keys through one
 * delegate adapter per field type. fromJson tracks which keys were seen in a bit mask. When all
 * seven appear it calls the primary constructor; otherwise it calls Stage's defaults constructor
 * through reflection, looked up once and cached in constructorRef. toJson always emits every key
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

class StageJsonAdapter(moshi: Moshi) : JsonAdapter<Stage>() {
    /**
     * Key order fixes the indexes that selectName returns and that the when branches in fromJson
     * match, so both must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isDefault", "roundInfo",
            "name", "id", "order", "rounds", "isSingle")

    /**
     * Shared by both isDefault and isSingle.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isDefault")

    private val nullableRoundInfoAdapter: JsonAdapter<RoundInfo?> =
            moshi.adapter(RoundInfo::class.java, emptySet(), "roundInfo")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "order")

    private val nullableListOfRoundItemAdapter: JsonAdapter<List<RoundItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RoundItem::class.java),
                    emptySet(), "rounds")

    @Volatile
    private var constructorRef: Constructor<Stage>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Stage)"

    override fun fromJson(reader: JsonReader): Stage {
        // Starts with all bits set; each key read clears its own bit (isDefault bit 0 up to
        // isSingle bit 6), so a key present with a JSON null still counts as supplied.
        var mask = -1
        var isDefault: Boolean? = null
        var roundInfo: RoundInfo? = null
        var name: String? = null
        var id: Long? = null
        var order: Int? = null
        var rounds: List<RoundItem>? = null
        var isSingle: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values; a repeated known key
                    // simply overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isDefault = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    roundInfo = nullableRoundInfoAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    order = nullableIntAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    rounds = nullableListOfRoundItemAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    isSingle = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
            }
        }
        reader.endObject()
        // Seeing all seven keys clears exactly the low seven bits: -1 with bits 0 to 6 cleared is
        // -128.
        return if (mask == -128) {
            Stage(isDefault, roundInfo, name, id, order, rounds, isSingle)
        }
        else {
            val localConstructor: Constructor<Stage>? = constructorRef
            if (localConstructor == null) {
                // Kotlin's synthetic defaults constructor takes the seven fields, then an int mask
                // whose set bits select the default for that parameter, then a marker passed as
                // null. For example, with only name and id present the mask is -1 & ~4 & ~8 = -13.
                val newConstructor = Stage::class.java.getDeclaredConstructor(
                        Boolean::class.javaObjectType,
                        RoundInfo::class.java,
                        String::class.java,
                        Long::class.javaObjectType,
                        Int::class.javaObjectType,
                        List::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = newConstructor
                return newConstructor.newInstance(
                        isDefault,
                        roundInfo,
                        name,
                        id,
                        order,
                        rounds,
                        isSingle,
                        mask,
                        null
                )
            }
            else {
                return localConstructor.newInstance(
                       isDefault,
                       roundInfo,
                       name,
                       id,
                       order,
                       rounds,
                       isSingle,
                       mask,
                       null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: Stage?) {
        if (value_ == null) {
            // Null is rejected rather than written; every key is then emitted even when its value
            // is null, and the writer's own null settings decide what reaches the output.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isDefault")
        nullableBooleanAdapter.toJson(writer, value_.isDefault)
        writer.name("roundInfo")
        nullableRoundInfoAdapter.toJson(writer, value_.roundInfo)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("order")
        nullableIntAdapter.toJson(writer, value_.order)
        writer.name("rounds")
        nullableListOfRoundItemAdapter.toJson(writer, value_.rounds)
        writer.name("isSingle")
        nullableBooleanAdapter.toJson(writer, value_.isSingle)
        writer.endObject()
    }
}
