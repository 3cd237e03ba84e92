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

	// The results of Util.F are discarded
	fun verifyValues(source: Int, video: Int, audio: Int, metadata: Int, text: Int) {
		Util.getTrackTypeString(source)
		Util.getTrackTypeString(video)
		Util.getTrackTypeString(audio)
		Util.getTrackTypeString(metadata)
		Util.getTrackTypeString(text)
	}

	/**
	 * If id equals codecs, the second put overwrites and the map keeps dimen.
	 */
	fun putIntEntries(streamType: Int, formatLevel: HashMap<String, Int>, id: String, dimen: Int, codecs: String) {
		formatLevel[id] = streamType
		formatLevel[codecs] = dimen
	}

	/**
	 * A null audioId is stored as a null value. If mime equals channelCount, sampleRateHz wins.
	 */
	fun putMixedEntries(codecs: HashMap<String, Int?>, mime: String, audioId: Int?, sampleRateHz: Int, channelCount: String) {
		codecs[mime] = audioId
		codecs[channelCount] = sampleRateHz
	}

	/**
	 * No separator is inserted: "dir" and "file" give "dirfile".
	 */
	fun concat(folderName: String, subFolderName: String): String {
		val parent: String = folderName
		val child: String = subFolderName
		return StringBuilder(parent).append(child).toString()
	}

	fun concatThree(folderName: String, subFolderName: String, id: String): String =
		StringBuilder(folderName)
			.append(subFolderName)
			.append(id)
			.toString()

	fun createViewModel(
		factory: ViewModelProvider.Factory,
		modelClass: Class<ViewModel>,
		extras: CreationExtras
	): ViewModel {
		val result = factory.create(modelClass)
		return result
	}

	fun unsupportedCreate(modelClass: Class<*>) {
		// Throws on every call, whatever modelClass is.
		throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
	}

	/**
	 * Worked example: value 5, fromMin 2, scale 3, toMin 10 gives (5 - 2) * 3 + 10 = 19.
	 */
	fun remapValue(value: Float, fromMin: Float, scale: Float, toMin: Float): Float {
		val offset = value - fromMin
		val result = offset * scale + toMin
		return result
	}

	/**
	 * Int arithmetic wraps silently on overflow. Worked example: "ab" hashes to 97 * 31 + 98 =
	 * 3105. With prime 7 and multiplier 31 this gives 3112 * 31 = 96472.
	 */
	fun hashMix(str: String, prime: Int, multiplier: Int): Int {
		val base = str.hashCode()
		return (base + prime) * multiplier
	}

	fun concatInt(folderName: String, bytes: Int) =
		StringBuilder(folderName)
			.append(bytes)
			.toString()

	fun concatIntSuffix(folderName: String, byteSize: Int, fileExtension: String) =
		StringBuilder(folderName)
			.append(byteSize)
			.append(fileExtension)
			.toString()

	fun concatLong(folderName: String, byteSize: Long) = StringBuilder(folderName)
		.append(byteSize)
		.toString()

	/**
	 * The fragment is appended through its toString().
	 */
	fun concatFragment(folderName: String, receiverUid: Fragment, fileExtension: String) =
		StringBuilder(folderName)
			.append(receiverUid)
			.append(fileExtension)
			.toString()

	/**
	 * Class.toString() prefixes the name with "class " or "interface ".
	 */
	fun concatClass(folderName: String, id: Class<*>) =
		StringBuilder(folderName)
			.append(id)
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

	fun appendIntThenText(folder: StringBuilder, byteSize: Int, fileExtension: String) =
		folder.append(byteSize)
			.append(fileExtension)
			.toString()

	/**
	 * The caller's builder is mutated. The returned String is a snapshot, and later appends keep
	 * growing the same builder.
	 */
	fun appendLongThenText(folder: StringBuilder, byteSize: Long, fileExtension: String) =
		folder.append(byteSize)
			.append(fileExtension)
			.toString()

	fun appendFragmentThenText(folder: StringBuilder, receiverUid: Fragment, fileExtension: String) =
		folder.append(receiverUid)
			.append(fileExtension)
			.toString()

	/**
	 * A null sentTime is appended as the text "null".
	 */
	fun appendObjectThenText(folder: StringBuilder, sentTime: Any?, fileExtension: String) =
		folder.append(sentTime)
			.append(fileExtension)
			.toString()


	fun appendTwoStrings(folder: StringBuilder, parent: String, child: String) =
		folder.append(parent)
			.append(child)
			.toString()

	fun appendThreeStrings(folder: StringBuilder, parent: String, child: String, id: String) =
		folder.append(parent)
			.append(child)
			.append(id)
			.toString()

	fun appendFourStrings(folder: StringBuilder, parent: String, intermediate: String, child: String, id: String) =
		folder.append(parent)
			.append(intermediate)
			.append(child)
			.append(id)
			.toString()

	// builders

	fun startBuilder(prefix: String): StringBuilder = StringBuilder().append(prefix)

	/**
	 * Returns the builder, not a String, so callers can keep appending.
	 */
	fun startBuilderWithInt(prefix: String, byteSize: Int, fileExtension: String) =
		StringBuilder(prefix)
			.append(byteSize)
			.append(fileExtension)

	fun startBuilderWithLong(prefix: String, byteSize: Long, fileExtension: String) =
		StringBuilder(prefix)
			.append(byteSize)
			.append(fileExtension)

	fun startBuilderTwo(parent: String, child: String) =
		StringBuilder().append(parent).append(child)

	fun startBuilderThree(parent: String, child: String, id: String) =
		StringBuilder(parent)
			.append(child)
			.append(id)

	/**
	 * The five parts are joined in order with no separator: "a" to "e" give "abcde".
	 */
	fun startBuilderFour(parent: String, child: String, receiverUid: String, senderUid: String, roomId: String) =
		StringBuilder(parent)
			.append(child)
			.append(receiverUid)
			.append(senderUid)
			.append(roomId)
}
