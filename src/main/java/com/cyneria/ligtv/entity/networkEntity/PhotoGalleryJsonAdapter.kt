/*
 * Reads and writes PhotoGallery objects as JSON through Moshi. fromJson matches each key against a
 * fixed option table, stores the value in a local and clears that key's bit in an Int mask. Once
 * the object closes, the mask picks either the plain constructor or a cached default-argument
 * constructor. toJson writes all seven keys in one fixed order. The cached constructor is the only
 * state kept between calls.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused")
class PhotoGalleryJsonAdapter(moshi: Moshi) : JsonAdapter<PhotoGallery>() {
    /**
     * Each key's position is the index selectName returns, so it must match the when branch, the
     * mask bit and the constructor parameter order. Keys match case-sensitively.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "Description",
            "GalleryThumbFullPath",
            "ImageFullPath",
            "SortOrder",
            "Name",
            "RewriteId",
            "PhotoGalleryId"
    )

    /**
     * Shared by all five string keys; a JSON null gives a null field, not an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "description");

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "sortOrder");

    @Volatile private var constructorRef: Constructor<PhotoGallery>? = null;

    /**
     * Capacity 34 is the exact length: 21 for the prefix, 12 for PhotoGallery and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PhotoGallery").append(')')
    }

    override fun fromJson(reader: JsonReader): PhotoGallery {
        // All bits start set and each key read clears its own, so a low bit that is still set
        // marks a key absent from the JSON.
        var mask0 = -1;
        reader.beginObject();
        var description: String? = null;
        var galleryThumbFullPath: String? = null;
        var imageFullPath: String? = null;
        var sortOrder: Long? = null;
        var name: String? = null;
        var rewriteId: String? = null;
        var photoGalleryId: Long? = null;
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    description = nullableStringAdapter.fromJson(reader);
                    // A key present with JSON null still clears its bit, so the null overrides any
                    // constructor default.
                    mask0 = mask0 and 0b1.inv();
                }
                1 -> {
                    galleryThumbFullPath = nullableStringAdapter.fromJson(reader);
                    mask0 = mask0 and 0b10.inv();
                }
                2 -> {
                    imageFullPath = nullableStringAdapter.fromJson(reader);
                    mask0 = mask0 and 0b100.inv();
                }
                3 -> {
                    sortOrder = nullableLongAdapter.fromJson(reader);
                    mask0 = mask0 and 0b1000.inv();
                }
                4 -> {
                    name = nullableStringAdapter.fromJson(reader);
                    mask0 = mask0 and 0b1_0000.inv();
                }
                5 -> {
                    rewriteId = nullableStringAdapter.fromJson(reader);
                    mask0 = mask0 and 0b10_0000.inv();
                }
                6 -> {
                    photoGalleryId = nullableLongAdapter.fromJson(reader);
                    mask0 = mask0 and 0b100_0000.inv();
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName();
                    // skipName leaves the value unread, so skipValue must consume it, including
                    // nested objects or arrays.
                    reader.skipValue();
                }
            }
        }
        reader.endObject();
        // 0xffff_ff80 is -128 as an Int, meaning all seven low bits were cleared. Every key was
        // present, so no defaults are needed and reflection is avoided.
        if (mask0 == 0xffff_ff80.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return PhotoGallery(
                    description,
                    galleryThumbFullPath,
                    imageFullPath,
                    sortOrder,
                    name,
                    rewriteId,
                    photoGalleryId
            );
        } else {
            // Example: JSON with only Name and SortOrder clears bits 4 and 3, leaving 0xffff_ffe7,
            // so this branch runs and the five other parameters take PhotoGallery's defaults. The
            // lookup signature is the seven field types, then the Int mask and the marker.
            val localConstructor: Constructor<PhotoGallery> = constructorRef ?:
            PhotoGallery::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // The trailing null fills the marker parameter; the set bits in mask0 choose which
            // parameters are defaulted.
            return localConstructor.newInstance(
                    description,
                    galleryThumbFullPath,
                    imageFullPath,
                    sortOrder,
                    name,
                    rewriteId,
                    photoGalleryId,
                    mask0,
                    null
            );
        }
    }

    /**
     * Throws on a null value; otherwise writes keys in option-table order, passing null fields
     * through the nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value_: PhotoGallery?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject();
        writer.name("Description");
        nullableStringAdapter.toJson(writer, value_.description);
        writer.name("GalleryThumbFullPath");
        nullableStringAdapter.toJson(writer, value_.galleryThumbFullPath);
        writer.name("ImageFullPath");
        nullableStringAdapter.toJson(writer, value_.imageFullPath);
        writer.name("SortOrder");
        nullableLongAdapter.toJson(writer, value_.sortOrder);
        writer.name("Name");
        nullableStringAdapter.toJson(writer, value_.name);
        writer.name("RewriteId");
        nullableStringAdapter.toJson(writer, value_.rewriteId);
        writer.name("PhotoGalleryId");
        nullableLongAdapter.toJson(writer, value_.photoGalleryId);
        writer.endObject();
    }
}
