/*
 * Unrelated top-level helpers that share no state: string and StringBuilder concatenation, Int bit
 * masks, DRM session swapping, subtitle cue collection, view inflation and insets, activity-scoped
 * view model plumbing, Binder reads from Parcels, protobuf field building and a few Android value
 * builders. Each function works only on its arguments, so no order of calls is needed. Null
 * strings or numbers passed to the concatenation helpers are written as the text "null" and are
 * not skipped.
 */
package androidx.media3.container

import android.graphics.Color
import android.os.Bundle
import android.os.OutcomeReceiver
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.arch.core.executor.a_2
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.media3.common.util.Log
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.extractor.TrackOutput
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.CuesWithTimingSubtitle
import androidx.media3.extractor.text.SubtitleParser
import androidx.recyclerview.widget.RecyclerView
import app.core.CallbackAdapter
import com.cyneria.ligtv.entity.base.DataHolder
import com.google.ads.interactivemedia.v3.internal.zzabw
import com.google.android.gms.common.util.DefaultClock
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.ads.zzayn
import com.google.common.collect.ImmutableList
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import kotlin.jvm.internal.Intrinsics

fun logConcatInt(prefix: String, value: Int, tag: String) {
  Log.h(tag, prefix + value)
}

fun logConcatString(prefix: String, value: String?, tag: String) {
  Log.h(tag, prefix + value)
}

fun appendIntStringIntString(sb: StringBuilder, a: Int, m1: String?, b: Int, m2: String?) {
  sb.append(a).append(m1).append(b).append(m2)
}

fun appendNullableIntAndStrings(sb: StringBuilder, a: Int?, m1: String?, m2: String?, m3: String?) {
  sb.append(a).append(m1).append(m2).append(m3)
}

fun appendStringIntNullableStringNullableInt(sb: StringBuilder, s: String?, i1: Int?, ss: String?, i2: Int?) {
  sb.append(s).append(i1).append(ss).append(i2)
}

fun isDataAssignable(success: DataHolder.Success, c1: Class<*>): Boolean {
  // The !! throws NullPointerException when data is null. Otherwise the result is true when the
  // runtime class of data is c1 or a subtype of it, so Any::class.java matches every non-null
  // value.
  return c1.isAssignableFrom(success.data!!::class.java)
}

fun swapDrmSessions(previous: DrmSession?, newSession: DrmSession?) {
  // Passing the same instance twice, including two nulls, does nothing. Otherwise the new
  // session's call runs before the previous one's, and a null on either side skips only that side.
  if (previous === newSession) {
    return
  }
  newSession?.a(null)
  previous?.d(null)
}

fun parseCues(parser: SubtitleParser, bytes: ByteArray, length: Int): CuesWithTimingSubtitle {
  // The builder is handed to CallbackAdapter for the parser to fill while it reads bytes from
  // offset 0 up to length, and build() keeps the cues in the order they were added.
  val cues = ImmutableList.builder<CuesWithTiming>()
  parser.a(bytes, 0, length, SubtitleParser.OutputOptions.c, CallbackAdapter(cues, 9))
  return CuesWithTimingSubtitle(cues.build())
}

fun writeTrackData(output: TrackOutput, data: ParsableByteArray, length: Int) {
  output.a(length, 0, data)
}

fun combineFlags(a: Int, b: Int, c: Int, d: Int): Int {
  // Bit 7 (128) is always set on top of the ORed inputs, so 1, 2, 0, 0 give 131.
  return a or b or c or d or 128
}

fun maskFlags180(value: Int): Int {
  // Keeps only bits 7 and 8: 0x1FF gives 0x180 and 0x7F gives 0.
  return value and 0x180
}

fun maskFlags40(value: Int): Int {
  return value and 0x40
}

fun matchesType(value: Int, isFullBox: Boolean): Boolean {
  // Only the lowest three bits count. 12 has low bits 4 and matches, while 11 has 3 and matches
  // only when isFullBox is true.
  val low = value and 7
  return low == 4 || (isFullBox && low == 3)
}

fun sizeWithHeader(headerSize: Int, payload: Int, inner: Int): Int {
  return zzabw.zzw(headerSize) + payload + inner
}

fun scaledOffset(pos: Int, relative: Int, total: Int, base: Int): Int {
  // Multiplying before dividing means truncation happens once: 3, 10, 4, 5 give 30 / 4 = 7, then
  // 12. The product is an Int and wraps past Int.MAX_VALUE, and a total of 0 throws
  // ArithmeticException.
  return (pos * relative / total) + base
}

// Get an instance of [LayoutInflater] from the context of the [ViewGroup].
fun inflaterFrom(viewGroup: ViewGroup, paramName: String): LayoutInflater {
  Intrinsics.checkNotNullParameter(viewGroup, paramName)
  return LayoutInflater.from(viewGroup.context)
}

// Inflate a view from the context of the [ViewGroup], provided [layoutId].
fun inflateLayout(
  parent: ViewGroup,
  paramName: String,
  layoutId: Int,
  root: ViewGroup?,
  attachToRoot: Boolean,
): View {
  Intrinsics.checkNotNullParameter(parent, paramName)
  return LayoutInflater.from(parent.context)
    .inflate(layoutId, root, attachToRoot)
}

fun getInsets(view: View, viewParamName: String, windowInsets: WindowInsetsCompat, insetsParamName: String, type: Int): Insets {
  Intrinsics.checkNotNullParameter(view, viewParamName)
  Intrinsics.checkNotNullParameter(windowInsets, insetsParamName)
  return windowInsets.d(type)
}

// View model providers

fun viewModelFactoryOf(fragment: Fragment, expression: String): ViewModelProvider.Factory {
  // requireActivity throws IllegalStateException when the fragment is not attached. Taking the
  // factory, store and extras from the activity scopes these view models to it, so fragments of
  // one activity share instances.
  val factory = fragment.requireActivity().defaultViewModelProviderFactory
  Intrinsics.checkNotNullExpressionValue(factory, expression)
  return factory
}

fun viewModelStoreOf(fragment: Fragment, expression: String): ViewModelStore {
  val store = fragment.requireActivity().viewModelStore
  Intrinsics.checkNotNullExpressionValue(store, expression)
  return store
}

fun creationExtrasOf(fragment: Fragment, expression: String): CreationExtras {
  val extras = fragment.requireActivity().defaultViewModelCreationExtras
  Intrinsics.checkNotNullExpressionValue(extras, expression)
  return extras
}

// Parcelable utilities

fun readWrapperAndRecycle(parcel: Parcel): IObjectWrapper {
  // The parcel is recycled right after the binder is read, so the caller must not use it
  // afterwards.
  val obj = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
  parcel.recycle()
  return obj
}

fun readWrapper(wrapper: Parcel, onto: Parcel): IObjectWrapper {
    // The object is read from the first parcel before zzayn.b receives the second one, and it is
    // returned unchanged.
    return wrapper.let { IObjectWrapper.Stub.asInterface(it.readStrongBinder()) }
        .also { zzayn.b(onto) }
}

fun buildField(protobuf: AtProtobuf, builder: FieldDescriptor.Builder): FieldDescriptor {
  builder.withProperty(protobuf.build())
  return builder.build()
}

fun appendRecyclerState(recyclerView: RecyclerView, sb: StringBuilder): String {
  sb.append(recyclerView.A())
  return sb.toString()
}

fun concatInts(prefix: String, a: Int, middle: String?, b: Int): String = prefix + a + middle + b

fun concatWith(prefix: String, value: Any?): String = prefix + value

fun concatFour(p1: String?, p2: String?, p3: String?, p4: String?): String = p1 + p2 + p3 + p4

fun appendList(builder: StringBuilder, items: List<*>?, suffix: String?): String {
     // A null list is appended as "null", and any other list as its toString(), such as [1, 2].
     builder.append(items).append(suffix)
    return builder.toString()
}

fun buildString(a: String, aInt: Int, b: String?, bInt: Int, c: String?): StringBuilder {
    return StringBuilder(a)
        .append(aInt)
        .append(b)
        .append(bInt)
        .append(c)
}

fun putColor(r: Int, g: Int, b: Int, map: HashMap<String, Int>, key: String) {
    val color = Color.rgb(r, g, b)
    // Color.rgb fixes alpha at 255, so 255, 0, 0 store 0xFFFF0000 as a negative Int. An existing
    // key is overwritten.
    map.put(key, color)
}

fun failWithNull(executor: a_2, source: OutcomeReceiver<*, *>) {
   throw NullPointerException()
}


/** Puts the current system time (as returned by [.currentTimeMillis]) into the [Bundle]. */
fun putCurrentTime(instance: DefaultClock, outBundle: Bundle, key: String?) {
 instance::class.java
  outBundle.putLong(key, System.currentTimeMillis())
}
