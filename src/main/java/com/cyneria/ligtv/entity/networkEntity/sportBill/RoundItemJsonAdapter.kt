/*
 * Reads and writes RoundItem as a JSON object with five fields. fromJson decodes isCurrent with a
 * non-null Boolean adapter and the rest with nullable Long and String adapters, clearing one mask
 * bit for each field found. An all-cleared mask uses the plain constructor; any other mask goes
 * through the cached defaults constructor. toJson writes every field in declaration order.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class RoundItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoundItem>() {
    /**
     * Index order here defines the when branches and mask bits in fromJson: 0 isCurrent, 1 id, 2
     * name, 3 stageId, 4 stageName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isCurrent", "id",
        "name", "stageId", "stageName")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "isCurrent")

    /**
     * Shared by id and stageId; it uses the boxed Long type so a JSON null decodes to null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Cached after the first lookup. It is volatile so other threads see the stored reference, and
     * a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RoundItem>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("RoundItem").append(')')
    }

    override fun fromJson(reader: JsonReader): RoundItem {
        // This value is a placeholder only. When the key is missing, its mask bit stays set and
        // the constructor default, also false, is used instead.
        var isCurrent: Boolean = false
        var id: Long? = null
        var name: String? = null
        var stageId: Long? = null
        var stageName: String? = null
        var mask: Int = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A missing isCurrent falls back to false, but an explicit JSON null throws a
                    // JsonDataException naming the field and the reader path.
                    isCurrent =
                            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCurrent",
                                "isCurrent", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    stageId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    stageName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Calling skipName before skipValue discards the whole unknown member,
                    // including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has the low five bits cleared, meaning every field was present. For example,
        // JSON with only id and name gives 0xfffffff9, so isCurrent, stageId and stageName take
        // their defaults.
        if (mask == 0xffffffe0.toInt()) {
            // All parameters are present
            return RoundItem(
                isCurrent = isCurrent,
                id = id,
                name = name,
                stageId = stageId,
                stageName = stageName
            )
        } else {
            // Missing values take the constructor defaults via the synthetic constructor
            val localConstructor: Constructor<RoundItem> = this.constructorRef
                ?: RoundItem::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    Long::class.javaObjectType, String::class.java, Long::class.javaObjectType,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the five fields, then the mask and a null for the marker parameter,
            // matching the getDeclaredConstructor signature above.
            return localConstructor.newInstance(
                isCurrent,id,name,stageId,stageName,mask,null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RoundItem?) {
        // Null values are not written; wrap this adapter with nullSafe() to allow them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isCurrent")
        booleanAdapter.toJson(writer, value.isCurrent)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("stageId")
        nullableLongAdapter.toJson(writer, value.stageId)
        writer.name("stageName")
        nullableStringAdapter.toJson(writer, value.stageName)
        writer.endObject()
    }
}
