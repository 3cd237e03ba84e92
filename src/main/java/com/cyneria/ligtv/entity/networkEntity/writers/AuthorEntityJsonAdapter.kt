/*
 * Reads and writes AuthorEntity as a JSON object whose nine capitalised keys map to its
 * properties, using adapters taken once from the given Moshi. fromJson stores each recognised
 * value in a local and clears that key's bit in an int mask. After the object ends, a fully
 * cleared mask selects the primary constructor. Any other mask goes to a cached reflective
 * constructor that fills absent keys with their defaults. toJson emits the same nine keys in
 * declaration order.
 */
package com.cyneria.ligtv.entity.networkEntity.writers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthorEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthorEntity>() {
    /**
     * Index order must match the when branches in fromJson; names match exactly, so a lower-case
     * "id" key counts as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "AuthorLastNews", "Image", "LastName", "Name", "PersonalInfo", "RewriteId", "SortOrder", "TwitterAccount")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "id")

    private val nullableListOfAuthorLastNewsAdapter: JsonAdapter<List<AuthorLastNews>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AuthorLastNews::class.java), emptySet(),
        "authorLastNews")

    /**
     * Serves all six String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "image")

    /**
     * Uses the boxed Integer type so sortOrder can come back as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "sortOrder")

    /**
     * Found by reflection on the first fromJson call that misses a key, then reused; volatile
     * publishes it to other threads, and concurrent first calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<AuthorEntity>? = null

    /**
     * 34 is the exact length of "GeneratedJsonAdapter(AuthorEntity)": 21 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("AuthorEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): AuthorEntity {
        reader.beginObject()
        var id: Long? = null
        var authorLastNews: List<AuthorLastNews>? = null
        var image: String? = null
        var lastName: String? = null
        var name: String? = null
        var personalInfo: String? = null
        var rewriteId: String? = null
        var sortOrder: Int? = null
        var twitterAccount: String? = null
        // One bit per key in options order, from 0x1 for "Id" to 0x100 for "TwitterAccount"; a bit
        // is cleared when its key is read, even if the value is null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Reached for any key not in options; the value is skipped whatever its shape,
                    // nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000001.inv()
                }
                1 -> {
                    // Each element goes through the adapter Moshi resolves for the parameterized
                    // List of AuthorLastNews.
                    authorLastNews = nullableListOfAuthorLastNewsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000002.inv()
                }
                2 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000004.inv()
                }
                3 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000008.inv()
                }
                4 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000010.inv()
                }
                5 -> {
                    personalInfo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000020.inv()
                }
                6 -> {
                    rewriteId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000040.inv()
                }
                7 -> {
                    sortOrder = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000080.inv()
                }
                8 -> {
                    twitterAccount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000100.inv()
                }
            }
        }
        reader.endObject()
        return when {
            // All nine low bits cleared gives 0xfffffe00, meaning every key was present.
            mask0 == 0xfffffe00.toInt() -> AuthorEntity(
                    id,
                    authorLastNews,
                    image,
                    lastName,
                    name,
                    personalInfo,
                    rewriteId,
                    sortOrder,
                    twitterAccount
                )
            else -> {
                // The parameter list is the nine property types, then the int mask and the marker
                // type; it must follow the primary constructor's order and boxed types.
                val localConstructor = constructorRef ?:
                    AuthorEntity::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                        List::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
                // For {"Id":1,"Name":"A"} the mask is -1 with 0x1 and 0x10 cleared, which gives
                // 0xffffffee, so the seven other properties get their null defaults; the final
                // null fills the marker parameter.
                localConstructor.newInstance(
                    id,
                    authorLastNews,
                    image,
                    lastName,
                    name,
                    personalInfo,
                    rewriteId,
                    sortOrder,
                    twitterAccount,
                    mask0,
                    null
                )
            }
        }
    }

    /**
     * A null AuthorEntity is rejected; wrap with nullSafe() to write JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: AuthorEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("AuthorLastNews")
        nullableListOfAuthorLastNewsAdapter.toJson(writer, value_.authorLastNews)
        writer.name("Image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("LastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("Name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("PersonalInfo")
        nullableStringAdapter.toJson(writer, value_.personalInfo)
        writer.name("RewriteId")
        nullableStringAdapter.toJson(writer, value_.rewriteId)
        writer.name("SortOrder")
        nullableIntAdapter.toJson(writer, value_.sortOrder)
        writer.name("TwitterAccount")
        nullableStringAdapter.toJson(writer, value_.twitterAccount)
        writer.endObject()
    }
}
