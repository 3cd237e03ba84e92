/*
 * Converts ContactPostBody to and from JSON for Moshi. fromJson matches each key against a fixed
 * name list, reads every value with one shared nullable string adapter, and records in a bit mask
 * which of the six properties appeared. It then builds the object with the plain constructor, or
 * with a defaults constructor found by reflection and cached in constructorRef when some
 * properties were absent. toJson writes all six keys in a fixed order.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [ContactPostBody].
 */
class ContactPostBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ContactPostBody>() {
    /**
     * Order matters: selectName returns an index into this list, and that index picks the matching
     * branch in fromJson.
     */
    private val options = JsonReader.Options.of(
        "captcha",
        "email",
        "fullname",
        "msg",
        "phone",
        "subject"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "captcha"
    )

    /**
     * 37 is the exact length of the resulting text and is used as the builder's starting capacity.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ContactPostBody").append(')')
    }

    override fun fromJson(reader: JsonReader): ContactPostBody {
        var captcha: String? = null
        var email: String? = null
        var fullname: String? = null
        var msg: String? = null
        var phone: String? = null
        var subject: String? = null
        // Starts with all bits set; reading property i clears bit i, so a bit that is still set
        // marks a property missing from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property counts as
                    // present; a repeated key overwrites the earlier value.
                    captcha = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    fullname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    subject = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // This value is -1 with the low six bits cleared, meaning all six keys were seen.
        if (mask0 == 0xffffffc0.toInt()) {
            return ContactPostBody(
                captcha = captcha,
                email = email,
                fullname = fullname,
                msg = msg,
                phone = phone,
                subject = subject
            )
        } else {
            // Example: JSON with only email and msg clears bits 1 and 3, leaving 0xfffffff5, and
            // the defaults constructor then uses the default for each parameter whose bit is still
            // set.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ContactPostBody> = this.constructorRef ?:
                ContactPostBody::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing mask and null fill that constructor's mask and marker parameters.
            return localConstructor.newInstance(
                captcha,
                email,
                fullname,
                msg,
                phone,
                subject, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContactPostBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("captcha")
        // Null properties also go through the adapter; whether the key is then written depends on
        // the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.captcha)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("fullname")
        nullableStringAdapter.toJson(writer, value_.fullname)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.msg)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("subject")
        nullableStringAdapter.toJson(writer, value_.subject)
        writer.endObject()
    }

    /**
     * Filled on the first fromJson call that needs defaults, so the reflective lookup is not
     * repeated; volatile makes a stored constructor visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ContactPostBody>? = null
}
