/*
 * Carries the two navigation arguments for the live score detail screen, a non-null String
 * reWriteId and a long matchId, in a map keyed by their names. fromBundle and fromSavedStateHandle
 * rebuild an instance from saved or passed state and throw IllegalArgumentException when either
 * key is absent or reWriteId is null. toBundle and toSavedStateHandle write the same keys back.
 * The nested Builder creates or edits a copy of the map before build hands it over.
 */
package com.cyneria.ligtv.ui.fragment.liveScore;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LiveScoreDetailBaseFragmentArgs implements NavArgs {
  /**
   * Holds each argument under its name, reWriteId as a String and matchId as a boxed Long. Every
   * instance reached through fromBundle, fromSavedStateHandle or the Builder has both keys, and
   * the getters rely on that.
   */
  private final HashMap arguments = new HashMap();

  private LiveScoreDetailBaseFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private LiveScoreDetailBaseFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's map, so later setter calls on the builder do not change an instance
    // already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LiveScoreDetailBaseFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LiveScoreDetailBaseFragmentArgs __result = new LiveScoreDetailBaseFragmentArgs();
    // Sets this class's loader on the bundle before any value is read from it, so parcelled
    // contents are unmarshalled with the app's class loader.
    bundle.setClassLoader(LiveScoreDetailBaseFragmentArgs.class.getClassLoader());
    // reWriteId is checked before matchId, so a bundle missing both reports only reWriteId.
    if (bundle.containsKey("reWriteId")) {
      String reWriteId;
      reWriteId = bundle.getString("reWriteId");
      if (reWriteId == null) {
        throw new IllegalArgumentException("Argument \"reWriteId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("reWriteId", reWriteId);
    } else {
      throw new IllegalArgumentException("Required argument \"reWriteId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("matchId")) {
      long matchId;
      // If the key holds a value of another type, Bundle.getLong returns 0 rather than failing.
      matchId = bundle.getLong("matchId");
      __result.arguments.put("matchId", matchId);
    } else {
      throw new IllegalArgumentException("Required argument \"matchId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LiveScoreDetailBaseFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    LiveScoreDetailBaseFragmentArgs __result = new LiveScoreDetailBaseFragmentArgs();
    if (savedStateHandle.contains("reWriteId")) {
      String reWriteId;
      reWriteId = (String) savedStateHandle.get("reWriteId");
      if (reWriteId == null) {
        throw new IllegalArgumentException("Argument \"reWriteId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("reWriteId", reWriteId);
    } else {
      throw new IllegalArgumentException("Required argument \"reWriteId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("matchId")) {
      long matchId;
      // The cast to Long is unboxed into a long. A null stored under matchId therefore throws
      // NullPointerException, and a value of another type throws ClassCastException, not the
      // IllegalArgumentException used for a missing key.
      matchId = (Long) savedStateHandle.get("matchId");
      __result.arguments.put("matchId", matchId);
    } else {
      throw new IllegalArgumentException("Required argument \"matchId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getMatchId() {
    // Unboxes the stored Long; every instance built through the public factories holds this key,
    // so the lookup does not return null here.
    return (long) arguments.get("matchId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getReWriteId() {
    return (String) arguments.get("reWriteId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes only the keys that are present; passing the result to fromBundle gives back an equal
    // instance.
    if (arguments.containsKey("reWriteId")) {
      String reWriteId = (String) arguments.get("reWriteId");
      __result.putString("reWriteId", reWriteId);
    }
    if (arguments.containsKey("matchId")) {
      long matchId = (long) arguments.get("matchId");
      __result.putLong("matchId", matchId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("reWriteId")) {
      String reWriteId = (String) arguments.get("reWriteId");
      __result.set("reWriteId", reWriteId);
    }
    if (arguments.containsKey("matchId")) {
      long matchId = (long) arguments.get("matchId");
      __result.set("matchId", matchId);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LiveScoreDetailBaseFragmentArgs that = (LiveScoreDetailBaseFragmentArgs) object;
    // Compares key presence first, then values, so two instances match only when both hold the
    // same keys with equal contents.
    if (arguments.containsKey("reWriteId") != that.arguments.containsKey("reWriteId")) {
      return false;
    }
    if (getReWriteId() != null ? !getReWriteId().equals(that.getReWriteId()) : that.getReWriteId() != null) {
      return false;
    }
    if (arguments.containsKey("matchId") != that.arguments.containsKey("matchId")) {
      return false;
    }
    if (getMatchId() != that.getMatchId()) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getReWriteId() != null ? getReWriteId().hashCode() : 0);
    // Folds the 64-bit matchId into 32 bits by XOR of its high and low halves. For reWriteId "a"
    // (hash 97) and matchId 5, result is 31 * (31 * 1 + 97) + 5 = 3973.
    result = 31 * result + (int) (getMatchId() ^ (getMatchId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "LiveScoreDetailBaseFragmentArgs{"
        + "reWriteId=" + getReWriteId()
        + ", matchId=" + getMatchId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull LiveScoreDetailBaseFragmentArgs original) {
      // Copies the original's map, so setters on this builder leave the original instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String reWriteId, long matchId) {
      // Checks for null at run time, since the NonNull annotation alone does not stop a caller
      // from passing null.
      if (reWriteId == null) {
        throw new IllegalArgumentException("Argument \"reWriteId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reWriteId", reWriteId);
      this.arguments.put("matchId", matchId);
    }

    @NonNull
    public LiveScoreDetailBaseFragmentArgs build() {
      LiveScoreDetailBaseFragmentArgs result = new LiveScoreDetailBaseFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setMatchId(long matchId) {
      this.arguments.put("matchId", matchId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getMatchId() {
      return (long) arguments.get("matchId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setReWriteId(@NonNull String reWriteId) {
      if (reWriteId == null) {
        throw new IllegalArgumentException("Argument \"reWriteId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reWriteId", reWriteId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReWriteId() {
      return (String) arguments.get("reWriteId");
    }
  }
}
