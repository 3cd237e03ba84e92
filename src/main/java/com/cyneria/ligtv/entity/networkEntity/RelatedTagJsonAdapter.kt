/*
 * Reads and writes RelatedTag objects as JSON through Moshi, mapping the snake_case keys onto its
 * seven properties. fromJson records which keys appeared in an Int mask while filling locals. If
 * every key appeared, it builds the object with named constructor arguments; if any is missing, it
 * uses a cached default-argument constructor. toJson emits every key in option-table order. Only
 * the constructor lookup is kept between calls.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused")
class RelatedTagJsonAdapter(moshi: Moshi) : JsonAdapter<RelatedTag>() {
    /**
     * This order fixes the indices used by the when branches, the mask bits and the reflective
     * parameter list; changing one means changing all four.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "tag_rewrite_id",
            "tag_package_id",
            "tag_name",
            "tag_type",
            "tag_id",
            "tag_image",
            "is_show_tag"
    );

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "tagRewriteId");

    /**
     * Shared by tag_package_id, tag_type and tag_id; a fractional or out-of-range number fails the
     * read rather than being truncated.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "tagPackageId");

    /**
     * Nullable, so an absent or null is_show_tag stays distinct from false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isShowTag");

    /**
     * Filled on the first read that has a missing key; the volatile write makes it visible to
     * other threads using this adapter.
     */
    @Volatile
    private var constructorRef: Constructor<RelatedTag>? = null;

    /**
     * Capacity 32 is the exact length: 21 for the prefix, 10 for RelatedTag and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("RelatedTag").append(')')
    }

    override fun fromJson(reader: JsonReader): RelatedTag {
        // Example: an object with only tag_id and tag_name clears bits 4 and 2, giving
        // 0xffff_ffeb.
        var mask0 = -1;
        reader.beginObject();
        var tagRewriteId: String? = null;
        var tagPackageId: Int? = null;
        var tagName: String? = null;
        var tagType: Int? = null;
        var tagId: Int? = null;
        var tagImage: String? = null;
        var isShowTag: Boolean? = null;
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tagRewriteId = nullableStringAdapter.fromJson(reader);
                    mask0 = mask0 and 0b1.inv();
                }

                1 -> {
                    // Bits are cleared even when the value is JSON null. Here every default is
                    // null, so the result is the same either way.
                    tagPackageId = nullableIntAdapter.fromJson(reader);
                    mask0 = mask0 and 0b10.inv();
                }

                2 -> {
                    tagName = nullableStringAdapter.fromJson(reader);
                    mask0 = mask0 and 0b100.inv();
                }

                3 -> {
                    tagType = nullableIntAdapter.fromJson(reader);
                    mask0 = mask0 and 0b1000.inv();
                }

                4 -> {
                    tagId = nullableIntAdapter.fromJson(reader);
                    mask0 = mask0 and 0b1_0000.inv();
                }

                5 -> {
                    tagImage = nullableStringAdapter.fromJson(reader);
                    mask0 = mask0 and 0b10_0000.inv();
                }

                6 -> {
                    isShowTag = nullableBooleanAdapter.fromJson(reader);
                    mask0 = mask0 and 0b100_0000.inv();
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName();
                    // Unknown keys are consumed whole, so extra fields in the JSON do not stop
                    // parsing.
                    reader.skipValue();
                }
            }
        }
        reader.endObject();
        // -128 has only its seven low bits clear, which means every key was seen.
        if (mask0 == 0xffff_ff80.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return RelatedTag(
                    tagRewriteId = tagRewriteId,
                    tagPackageId = tagPackageId,
                    tagName = tagName,
                    tagType = tagType,
                    tagId = tagId,
                    tagImage = tagImage,
                    isShowTag = isShowTag
            );
        } else {
            // Any missing key leads here. The lookup takes the seven property types, followed by
            // the Int mask and the marker type.
            val localConstructor: Constructor<RelatedTag> = constructorRef ?:
            RelatedTag::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // Set bits in mask0 make those parameters take their null defaults; the trailing null
            // fills the marker.
            return localConstructor.newInstance(
                    tagRewriteId,
                    tagPackageId,
                    tagName,
                    tagType,
                    tagId,
                    tagImage,
                    isShowTag,
                    mask0,
                    null
            );
        }
    }

    /**
     * A null value throws; wrapping this adapter with nullSafe() is the way to accept one.
     */
    override fun toJson(writer: JsonWriter, value_: RelatedTag?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject();
        writer.name("tag_rewrite_id");
        nullableStringAdapter.toJson(writer, value_.tagRewriteId);
        writer.name("tag_package_id");
        nullableIntAdapter.toJson(writer, value_.tagPackageId);
        writer.name("tag_name");
        nullableStringAdapter.toJson(writer, value_.tagName);
        writer.name("tag_type");
        nullableIntAdapter.toJson(writer, value_.tagType);
        writer.name("tag_id");
        nullableIntAdapter.toJson(writer, value_.tagId);
        writer.name("tag_image");
        nullableStringAdapter.toJson(writer, value_.tagImage);
        writer.name("is_show_tag");
        nullableBooleanAdapter.toJson(writer, value_.isShowTag);
        writer.endObject();
    }
}
