package androidx.media3.extractor.text;

import androidx.media3.common.C;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ParsableByteArray;

import com.google.common.collect.ImmutableList;

/**
 * A {@link Consumer} that encodes {@link CuesWithTiming} to a byte array and writes it as a sample
 * to the wrapped track output.
 *
 * <p>The sample time is derived from the given offset, the cue timing and the current format's
 * offset.
 */
public final class a_2 implements Consumer {

  /**
   * Fields e, f and g hold the output, offset and flags passed to the constructor, and every
   * accepted cue uses them.
   */
  public final SubtitleTranscodingTrackOutput e;
  public final long f;
  public final int g;

  /** Creates an instance that writes samples through the given output. */
  public a_2(SubtitleTranscodingTrackOutput output, long offsetUs, int flags) {
    this.e = output;
    this.f = offsetUs;
    this.g = flags;
  }

  @Override
  public final void accept(Object o) {
    CuesWithTiming cuesWithTiming = (CuesWithTiming) o;
    SubtitleTranscodingTrackOutput output = this.e;
    Assertions.g(output.i);
    ImmutableList adjustedCues = cuesWithTiming.a;
    output.c.getClass();
    byte[] cueBytes = CueEncoder.a(cuesWithTiming.c, adjustedCues);
    ParsableByteArray cueBuffer = output.d;
    cueBuffer.getClass();
    cueBuffer.E(cueBytes.length, cueBytes);
    output.a.e(cueBytes.length, cueBuffer);
    long durationUs = cuesWithTiming.b;
    long outputSampleTimeUs = this.f;
    // With an unset duration the sample time stays f, and output.i.s is expected to be
    // Long.MAX_VALUE.
    if (durationUs == C.TIME_UNSET) {
      Assertions.f(output.i.s == Long.MAX_VALUE);
    } else {
      long startTimeUs = output.i.s;
      // When output.i.s is Long.MAX_VALUE the time is f plus cuesWithTiming.b. For example, f =
      // 1000000 and b = 500000 give 1500000. Otherwise f is ignored and output.i.s plus b is used.
      if (startTimeUs == Long.MAX_VALUE) {
        outputSampleTimeUs += durationUs;
      } else {
        outputSampleTimeUs = startTimeUs + durationUs;
      }
    }
    // The size is the same byte count passed to output.a.e above.
    output.a.f(
        outputSampleTimeUs, this.g, /* size= */ cueBytes.length, /* offset= */ 0, /* cryptoData= */ null);
  }
}
