/*
 * Reads and writes FixtureWeekList as a JSON object through nullable per-type adapters obtained
 * from Moshi. fromJson matches keys against a fixed options list and records in a bit mask which
 * fields appeared. When all keys appeared it calls the primary constructor; otherwise it calls the
 * reflective defaults constructor, which is cached after first lookup. toJson writes all six keys,
 * nulls included.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FixtureWeekListJsonAdapter(
		moshi: Moshi
) : JsonAdapter<FixtureWeekList>() {

	/**
	 * The index order here drives the selectName cases 0 to 5 in fromJson, so reordering these
	 * keys would route values to the wrong fields.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
			"addtoStandings", "currentWeekForFixture", "currentWeekForStanding", "round", "stageId", "weekName")

	private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "addToStanding")

	private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "round")

	private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "stageId")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "weekName")

	/**
	 * Volatile so other threads see the cached reference; a race only repeats the lookup.
	 */
	@Volatile
	private var constructorRef: Constructor<FixtureWeekList>? = null

	override fun toString(): String = "GeneratedJsonAdapter(FixtureWeekList)"

	override fun fromJson(reader: JsonReader): FixtureWeekList {
		reader.beginObject()
		// All bits start set, and each key read clears its bit (1, 2, 4, 8, 16, 32), so a bit
		// still set means the property default is used.
		var mask = -1
		var addToStanding: Boolean? = null
		var currentWeekForFixture: Boolean? = null
		var currentWeekForStanding: Boolean? = null
		var round: Int? = null
		var stageId: Long? = null
		var weekName: String? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Unknown keys are skipped together with their values, so extra fields don't
					// fail parsing.
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					addToStanding = nullableBooleanAdapter.fromJson(reader)
					mask = mask and 1.inv()
				}
				1 -> {
					currentWeekForFixture = nullableBooleanAdapter.fromJson(reader)
					mask = mask and 2.inv()
				}
				2 -> {
					currentWeekForStanding = nullableBooleanAdapter.fromJson(reader)
					mask = mask and 4.inv()
				}
				3 -> {
					round = nullableIntAdapter.fromJson(reader)
					mask = mask and 8.inv()
				}
				4 -> {
					stageId = nullableLongAdapter.fromJson(reader)
					mask = mask and 16.inv()
				}
				5 -> {
					weekName = nullableStringAdapter.fromJson(reader)
					mask = mask and 32.inv()
				}
			}
		}
		reader.endObject()
		// -64 is -1 with its six low bits cleared, meaning every key appeared. For example, a
		// payload lacking weekName leaves bit 32 set, giving -32, and takes the reflective path.
		if (mask == -64) {
			return FixtureWeekList(
					addToStanding = addToStanding,
					currentWeekForFixture = currentWeekForFixture,
					currentWeekForStanding = currentWeekForStanding,
					round = round,
					stageId = stageId,
					weekName = weekName
			)
		}
		// The parameter types mirror the Kotlin defaults constructor: the six properties, then an
		// int mask and a marker type.
		val localConstructor: Constructor<FixtureWeekList> = this.constructorRef ?: FixtureWeekList::class.java.getDeclaredConstructor(
				Boolean::class.javaObjectType,
				Boolean::class.javaObjectType,
				Boolean::class.javaObjectType,
				Int::class.javaObjectType,
				Long::class.javaObjectType,
				String::class.java,
				Int::class.javaPrimitiveType,
				Util.DEFAULT_CONSTRUCTOR_MARKER
		).also { this.constructorRef = it }
		// Passing mask makes the constructor apply the default for each bit still set; the
		// trailing null fills the marker slot.
		return localConstructor.newInstance(
				addToStanding,
				currentWeekForFixture,
				currentWeekForStanding,
				round,
				stageId,
				weekName,
				mask,
				null
		)
	}

	override fun toJson(writer: JsonWriter, value_: FixtureWeekList?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("addtoStandings")
		nullableBooleanAdapter.toJson(writer, value_.addToStanding)
		writer.name("currentWeekForFixture")
		nullableBooleanAdapter.toJson(writer, value_.currentWeekForFixture)
		writer.name("currentWeekForStanding")
		nullableBooleanAdapter.toJson(writer, value_.currentWeekForStanding)
		writer.name("round")
		nullableIntAdapter.toJson(writer, value_.round)
		writer.name("stageId")
		nullableLongAdapter.toJson(writer, value_.stageId)
		writer.name("weekName")
		nullableStringAdapter.toJson(writer, value_.weekName)
		writer.endObject()
	}

}
