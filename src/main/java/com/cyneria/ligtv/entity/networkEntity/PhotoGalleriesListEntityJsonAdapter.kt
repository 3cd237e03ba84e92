/*
 * Reads and writes PhotoGalleriesListEntity as a JSON object with the keys PhotoGalleries and
 * TotalPhotoGalleryCount. The list goes to a Moshi adapter for List<PhotoGallery> and the count to
 * the primitive long adapter. While reading, fromJson records in a bit mask whether PhotoGalleries
 * arrived. If it did, the entity is built through the plain constructor; if not, Kotlin's defaults
 * constructor is used, found once by reflection and then cached.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PhotoGalleriesListEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PhotoGalleriesListEntity>() {
    /**
     * Key order fixes the indexes selectName returns: 0 for PhotoGalleries, 1 for
     * TotalPhotoGalleryCount and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PhotoGalleries",
        "TotalPhotoGalleryCount")

    private val nullableListOfPhotoGalleryAdapter: JsonAdapter<List<PhotoGallery>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PhotoGallery::class.java), emptySet(),
        "photoGaleries")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
        "totalPhotoGalleryCount")

    /**
     * Holds the reflective constructor once it is found; volatile so a lookup made on one thread
     * is visible to others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PhotoGalleriesListEntity>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PhotoGalleriesListEntity)"

    override fun fromJson(reader: JsonReader): PhotoGalleriesListEntity {
        var photoGaleries: List<PhotoGallery>? = null
        var totalPhotoGalleryCount: Long? = null
        // Bit 0 set means PhotoGalleries was not read, so photoGaleries takes its declared
        // default; the count clears no bit and must be present.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Both name and value are skipped so the reader lands on the next key.
                    reader.skipValue()
                }
                0 -> {
                    photoGaleries = nullableListOfPhotoGalleryAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // rather than its default.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    totalPhotoGalleryCount = longAdapter.fromJson(reader)
                    // An explicit null count fails here with unexpectedNull, while a missing count
                    // fails later with missingProperty.
                    if (totalPhotoGalleryCount == null) {
                        throw Util.unexpectedNull("totalPhotoGalleryCount", "TotalPhotoGalleryCount", reader)
                    }
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with bit 0 cleared, meaning PhotoGalleries was read;
        // {"TotalPhotoGalleryCount":5} leaves mask at -1 and takes the reflective branch.
        if (mask == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PhotoGalleriesListEntity(
                photoGaleries = photoGaleries,
                totalPhotoGalleryCount = totalPhotoGalleryCount ?:
                    throw Util.missingProperty("totalPhotoGalleryCount", "TotalPhotoGalleryCount",
                        reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<PhotoGalleriesListEntity> =
                this.constructorRef ?:
                    PhotoGalleriesListEntity::class.java.getDeclaredConstructor(
                    List::class.java,
                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the looked-up signature: the list, the count, the mask saying which
            // parameters use defaults, and null for the marker parameter.
            return localConstructor.newInstance(
                photoGaleries,
                totalPhotoGalleryCount ?:
                    throw Util.missingProperty("totalPhotoGalleryCount", "TotalPhotoGalleryCount",
                        reader),
                mask,
                null
            )
        }
    }

    /**
     * A null entity is refused rather than written as JSON null; both keys are always written, in
     * the order given in options.
     */
    override fun toJson(writer: JsonWriter, value: PhotoGalleriesListEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PhotoGalleries")
        nullableListOfPhotoGalleryAdapter.toJson(writer, value.photoGaleries)
        writer.name("TotalPhotoGalleryCount")
        longAdapter.toJson(writer, value.totalPhotoGalleryCount)
        writer.endObject()
    }
}
