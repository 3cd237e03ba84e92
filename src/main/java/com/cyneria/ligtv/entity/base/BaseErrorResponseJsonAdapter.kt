package com.cyneria.ligtv.entity.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * BaseErrorResponse modeli için JSON adaptörümüz.
 */
class BaseErrorResponseJsonAdapter(moshi: Moshi): JsonAdapter<BaseErrorResponse>() {

    // JSON'daki ("success", "status_message", "status_code") anahtarlarına ait
    // değerlerle çalışmak için operasyonlar (options) tanımlar.
    private val options = JsonReader.Options.of("success", "status_message", "status_code")

    // JSON'dan "success" değerini (Boolean) okumak için adaptör.
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(), "success"
    )

    // JSON'dan "status_message" değerini (String) okumak için adaptör.
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "status_message"
    )

    // JSON'dan "status_code" değerini (Int) okumak için adaptör.
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "status_code"
    )

    /**
     * JSON nesnesini BaseErrorResponse modeline dönüştüren fonksiyon.
     */
    override fun fromJson(reader: JsonReader): BaseErrorResponse {
        // These are nullable so the checks after the loop can tell a missing key from one that was
        // present.
        var success: Boolean? = null
        var statusMessage: String? = null
        var statusCode: Int? = null

        reader.beginObject() // JSON nesnesinin başlangıcını belirtir.
        while (reader.hasNext()) { // Nesnenin sonuna kadar devam et.
            // selectName returns the key's index in options, or -1 for any other name, so
            // reordering options changes these branch numbers.
            when (reader.selectName(options)) { // Mevcut anahtarı operasyonlarla eşleştir.
                0 -> {
                    // "success" alanını oku
                    success = booleanAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here with unexpectedNull, before the
                    // missing-key checks below run.
                    if (success == null) throw Util.unexpectedNull("success", "success", reader)
                }
                1 -> {
                    // "status_message" alanını oku
                    statusMessage = stringAdapter.fromJson(reader)
                    if (statusMessage == null) throw Util.unexpectedNull("status_message", "status_message", reader)
                }
                2 -> {
                    // "status_code" alanını oku
                    statusCode = intAdapter.fromJson(reader)
                    // Eğer "status_code" null ise ve modelimizde non-null ise, hata fırlat.
                    if (statusCode == null) throw Util.unexpectedNull("status_code", "status_code", reader)
                }
                -1 -> {
                    // Bilinmeyen alan (JSON'da başka bir anahtar varsa) atla.
                    reader.skipName()
                    // Unknown keys are skipped with their values, so extra fields from the server
                    // never break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject() // JSON nesnesinin sonunu belirtir.

        // Modelimizdeki non-null alanların null olmadığından emin olun.
        if (success == null) throw Util.missingProperty("success", "success", reader)
        // A required key that never appeared throws missingProperty, and a duplicate key keeps
        // only its last value.
        if (statusMessage == null) throw Util.missingProperty("status_message", "status_message", reader)
        if (statusCode == null) throw Util.missingProperty("status_code", "status_code", reader)

        // BaseErrorResponse modelimizi oluştur.
        return BaseErrorResponse(
            success = success, // Öncesinde null kontrolü yapıldı.
            status_message = statusMessage!!, // Non-null assertion öncesi null kontrolü yapıldı.
            status_code = statusCode!! // Non-null assertion öncesi null kontrolü yapıldı.
        )
    }

    /**
     * BaseErrorResponse nesnesini JSON'a dönüştüren fonksiyon.
     */
    override fun toJson(writer: JsonWriter, value_: BaseErrorResponse?) {
        // Null is refused rather than written, so callers that need nullable output wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Keys are written with the same spelling fromJson matches, so a value written here can be
        // read back.
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)

        writer.name("status_message")
        stringAdapter.toJson(writer, value_.status_message)

        writer.name("status_code")
        intAdapter.toJson(writer, value_.status_code)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${BaseErrorResponse::class.simpleName})"
}
