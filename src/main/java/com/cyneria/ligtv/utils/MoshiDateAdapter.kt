/*
 * Moshi adapter that reads dates by trying three timestamp patterns in turn and writes them with
 * the first pattern. All three patterns use the Turkish locale and the Istanbul time zone. Each
 * adapter instance creates its formatters lazily on first use and reuses them after that.
 */
package com.cyneria.ligtv.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class MoshiDateAdapter : JsonAdapter<Date>() {

     private val format by lazy { createFormat() }
     private val alternativeFormat by lazy { createAlternativeFormat() }
     private val alternativeFormat2 by lazy { createAlternativeFormat2() }

     companion object {

          private fun createFormat(): SimpleDateFormat {
               return buildFormat()
          }

          /**
           * Each builder call returns a new formatter with the Turkish locale and the Istanbul
           * zone.
           */
          private fun buildFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale("tr")).also { it.timeZone = TimeZone.getTimeZone("Europe/Istanbul") }

          private fun createAlternativeFormat(): SimpleDateFormat {
               return buildAlternativeFormat()
          }

          /**
           * The Z is matched as a literal character, so the time is still read in Istanbul time
           * and not in UTC.
           */
          private fun buildAlternativeFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale("tr")).also { it.timeZone = TimeZone.getTimeZone("Europe/Istanbul") }

          private fun createAlternativeFormat2(): SimpleDateFormat {
               return buildAlternativeFormat2()
          }

          private fun buildAlternativeFormat2() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale("tr")).also { it.timeZone = TimeZone.getTimeZone("Europe/Istanbul") }
     }

     // The formats are shared and SimpleDateFormat is not thread-safe, so parsing is serialised.
     @Synchronized
     override fun fromJson(reader: JsonReader): Date? {
          // A JSON null is consumed with nextNull so that the reader moves past it, and the result
          // is null.
          return if (reader.peek() == JsonReader.Token.NULL) {
               reader.nextNull<Any>()
               null
          } else {
               val date = reader.nextString()
               try {
                    if (date != null) {
                         // DateFormat.parse(String) may stop before the end of the text, so this
                         // first pattern also accepts strings that carry a trailing Z or
                         // milliseconds, ignoring that extra text; the fallbacks run only when it
                         // throws.
                         format.parse(date)
                    } else {
                         null
                    }
               } catch (e: Exception) {
                    try {
                         if (date != null) {
                              alternativeFormat.parse(date)
                         } else {
                              null
                         }
                    } catch (e1: Exception) {
                         try {
                              if (date != null) {
                                   alternativeFormat2.parse(date)
                              } else {
                                   null
                              }
                         } catch (e2: Exception) {
                              // If all three patterns fail, the stack trace is printed and the
                              // field becomes null, so one bad date does not fail the whole parse.
                              e2.printStackTrace()
                              null
                         }
                    }
               }
          }
     }

     override fun toJson(writer: JsonWriter, value: Date?) {
          if (value != null) {
               // The output has no milliseconds and no zone suffix, and is written in Istanbul
               // time.
               writer.value(format.format(value))
          }
     }
}
