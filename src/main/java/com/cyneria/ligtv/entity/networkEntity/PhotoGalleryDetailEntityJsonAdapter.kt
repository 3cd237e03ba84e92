/*
 * Reads and writes PhotoGalleryDetailEntity as a JSON object with the keys NextPhotoGalleries,
 * PhotoGallery and PhotoGalleryImages, all nullable. One List<PhotoGallery> adapter serves both
 * list keys, and a separate adapter handles the single gallery. fromJson clears one mask bit for
 * each key it reads. It uses the plain constructor only when all three keys arrived. Otherwise it
 * passes the mask to the cached reflective defaults constructor, so the missing properties take
 * their declared null defaults.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PhotoGalleryDetailEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PhotoGalleryDetailEntity>() {
    /**
     * Key order fixes the indexes selectName returns: 0, 1 and 2 in this order, and -1 for an
     * unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("NextPhotoGalleries",
        "PhotoGallery", "PhotoGalleryImages")

    /**
     * Shared by NextPhotoGalleries and PhotoGalleryImages, since both keys hold the same element
     * type.
     */
    private val nullableListOfPhotoGalleryAdapter: JsonAdapter<List<PhotoGallery>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PhotoGallery::class.java), emptySet(),
        "nextPhotoGallery")

    private val nullablePhotoGalleryAdapter: JsonAdapter<PhotoGallery?> =
        moshi.adapter(PhotoGallery::class.java, emptySet(), "photoGallery")

    /**
     * Holds the reflective constructor once it is found; volatile so other threads see the lookup,
     * and a race only repeats it.
     */
    @Volatile
    private var constructorRef: Constructor<PhotoGalleryDetailEntity>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PhotoGalleryDetailEntity)"

    override fun fromJson(reader: JsonReader): PhotoGalleryDetailEntity {
        var nextPhotoGallery: List<PhotoGallery>? = null
        var photoGallery: PhotoGallery? = null
        var photoGalleryImages: List<PhotoGallery>? = null
        // Bits 0, 1 and 2 stand for NextPhotoGalleries, PhotoGallery and PhotoGalleryImages; a set
        // bit means that key was not read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped with their values, so extra server fields do not
                    // break parsing.
                    reader.skipValue()
                }
                0 -> {
                    nextPhotoGallery = nullableListOfPhotoGalleryAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    photoGallery = nullablePhotoGalleryAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    photoGalleryImages = nullableListOfPhotoGalleryAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared. With only PhotoGallery present, mask
        // is 0xfffffffd, so bits 0 and 2 stay set and the reflective branch gives both lists their
        // defaults.
        if (mask == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PhotoGalleryDetailEntity(
                nextPhotoGallery = nextPhotoGallery,
                photoGallery = photoGallery,
                photoGalleryImages = photoGalleryImages
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<PhotoGalleryDetailEntity> =
                this.constructorRef ?:
                    PhotoGalleryDetailEntity::class.java.getDeclaredConstructor(
                    List::class.java,
                    PhotoGallery::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments match the looked-up signature: the three properties, then the mask, then
            // null for the marker parameter.
            return localConstructor.newInstance(
                nextPhotoGallery,
                photoGallery,
                photoGalleryImages,
                mask,
                null
            )
        }
    }

    /**
     * A null entity throws instead of being written; otherwise all three keys are written in the
     * order given in options.
     */
    override fun toJson(writer: JsonWriter, value: PhotoGalleryDetailEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("NextPhotoGalleries")
        nullableListOfPhotoGalleryAdapter.toJson(writer, value.nextPhotoGallery)
        writer.name("PhotoGallery")
        nullablePhotoGalleryAdapter.toJson(writer, value.photoGallery)
        writer.name("PhotoGalleryImages")
        nullableListOfPhotoGalleryAdapter.toJson(writer, value.photoGalleryImages)
        writer.endObject()
    }
}
