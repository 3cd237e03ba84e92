/*
 * Groups stateless helpers that keep no state between calls, so they can be called in any order.
 * Most join their arguments into one string through a new or a caller-supplied StringBuilder. Two
 * write a pair of entries into a HashMap in argument order, one asks a ViewModelProvider.Factory
 * for a model, and two do small Int or Float arithmetic. Helpers that take a caller's builder
 * append to it, so that builder still holds the added text after the call returns.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.media3.common.util.Util

import java.util.HashMap

/**
 * Small helpers for building strings, filling maps and creating view models.
 */

object GeneralUtils {

	// The results of Util.getTrackTypeString are discarded
	fun verifyValues(source: Int, video: Int, audio: Int, metadata: Int, text: Int) {
		Util.getTrackTypeString(source)
		Util.getTrackTypeString(video)
		Util.getTrackTypeString(audio)
		Util.getTrackTypeString(metadata)
		Util.getTrackTypeString(text)
	}

	/**
	 * If firstKey equals secondKey, the second put overwrites and the map keeps secondValue.
	 */
	fun putIntEntries(firstValue: Int, map: HashMap<String, Int>, firstKey: String, secondValue: Int, secondKey: String) {
		map[firstKey] = firstValue
		map[secondKey] = secondValue
	}

	/**
	 * A null firstValue is stored as a null value. If firstKey equals secondKey, secondValue wins.
	 */
	fun putMixedEntries(map: HashMap<String, Int?>, firstKey: String, firstValue: Int?, secondValue: Int, secondKey: String) {
		// The map's value type is Int?, so firstValue is stored as given without a null check.
		map[firstKey] = firstValue
		map[secondKey] = secondValue
	}

	/**
	 * Gives the same text as concatStrings but builds it with an explicit StringBuilder.
	 */
	fun concat(prefix: String, suffix: String): String {
		return StringBuilder(prefix).append(suffix).toString()
	}

	fun concatThree(prefix: String, middle: String, suffix: String): String =
		StringBuilder(prefix)
			.append(middle)
			.append(suffix)
			.toString()

	fun createViewModel(
		factory: ViewModelProvider.Factory,
		modelClass: Class<ViewModel>,
		extras: CreationExtras
	): ViewModel {
		// Delegates to the one-argument Factory.create, so the factory alone decides which
		// instance comes back.
		return factory.create(modelClass)
	}

	fun unsupportedCreate(modelClass: Class<*>) {
		// Throws UnsupportedOperationException on every call, so this function never returns
		// normally.
		throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
	}

	/**
	 * Linear remap computed as (value - fromMin) * scale + toMin, for example value 5, fromMin 2,
	 * scale 10 and toMin 1 give 3 * 10 + 1 = 31.
	 */
	fun remapValue(value: Float, fromMin: Float, scale: Float, toMin: Float): Float {
		val offset = value - fromMin
		return offset * scale + toMin
	}

	fun hashMix(str: String, prime: Int, multiplier: Int): Int {
		// Int arithmetic wraps on overflow instead of failing; a hash of 1 with prime 31 and
		// multiplier 2 gives (1 + 31) * 2 = 64.
		val base = str.hashCode()
		return (base + prime) * multiplier
	}

	/**
	 * append(Int) writes the decimal form, so "n=" and 42 give "n=42".
	 */
	fun concatInt(prefix: String, value: Int) =
		StringBuilder(prefix)
			.append(value)
			.toString()

	fun concatIntSuffix(prefix: String, value: Int, suffix: String) =
		StringBuilder(prefix)
			.append(value)
			.append(suffix)
			.toString()

	fun concatLong(prefix: String, value: Long) = StringBuilder(prefix)
		.append(value)
		.toString()

	/**
	 * The middle text is whatever the fragment's toString returns.
	 */
	fun concatFragment(prefix: String, fragment: Fragment, suffix: String) =
		StringBuilder(prefix)
			.append(fragment)
			.append(suffix)
			.toString()

	/**
	 * Class.toString puts "class " or "interface " before the name, so the result is not the bare
	 * class name.
	 */
	fun concatClass(prefix: String, clazz: Class<*>) =
		StringBuilder(prefix)
			.append(clazz)
			.toString()

	fun concatStrings(left: String, right: String) = left + right

	fun concatTriple(first: String, middle: String, last: String): String = first + middle + last

	fun concatQuad(a: String, b: String, c: String, d: String): String =
		StringBuilder(a)
			.append(b)
			.append(c)
			.append(d)
			.toString()

	fun concatQuint(a: String, b: String, c: String, d: String, e: String): String =
		StringBuilder(a)
			.append(b)
			.append(c)
			.append(d)
			.append(e)
			.toString()

	// appenders

	fun appendIntThenText(builder: StringBuilder, value: Int, suffix: String) =
		builder.append(value)
			.append(suffix)
			.toString()

	/**
	 * Writes into the caller's builder, so the returned string also holds any text the builder had
	 * before this call.
	 */
	fun appendLongThenText(builder: StringBuilder, value: Long, suffix: String) =
		builder.append(value)
			.append(suffix)
			.toString()

	fun appendFragmentThenText(builder: StringBuilder, fragment: Fragment, suffix: String) =
		builder.append(fragment)
			.append(suffix)
			.toString()

	/**
	 * A null value is appended as the text "null".
	 */
	fun appendObjectThenText(builder: StringBuilder, value: Any?, suffix: String) =
		builder.append(value)
			.append(suffix)
			.toString()


	fun appendTwoStrings(builder: StringBuilder, first: String, second: String) =
		builder.append(first)
			.append(second)
			.toString()

	fun appendThreeStrings(builder: StringBuilder, first: String, second: String, third: String) =
		builder.append(first)
			.append(second)
			.append(third)
			.toString()

	fun appendFourStrings(builder: StringBuilder, first: String, second: String, third: String, fourth: String) =
		builder.append(first)
			.append(second)
			.append(third)
			.append(fourth)
			.toString()

	// builders

	fun startBuilder(prefix: String): StringBuilder = StringBuilder().append(prefix)

	/**
	 * Returns the builder itself rather than a String, so callers can keep appending before they
	 * call toString.
	 */
	fun startBuilderWithInt(prefix: String, value: Int, suffix: String) =
		StringBuilder(prefix)
			.append(value)
			.append(suffix)

	fun startBuilderWithLong(prefix: String, value: Long, suffix: String) =
		StringBuilder(prefix)
			.append(value)
			.append(suffix)

	fun startBuilderTwo(first: String, second: String) =
		StringBuilder().append(first).append(second)

	fun startBuilderThree(first: String, second: String, third: String) =
		StringBuilder(first)
			.append(second)
			.append(third)

	/**
	 * Appends all five parts in argument order and returns the builder without turning it into a
	 * String.
	 */
	fun startBuilderFour(first: String, second: String, third: String, fourth: String, fifth: String) =
		StringBuilder(first)
			.append(second)
			.append(third)
			.append(fourth)
			.append(fifth)
}
