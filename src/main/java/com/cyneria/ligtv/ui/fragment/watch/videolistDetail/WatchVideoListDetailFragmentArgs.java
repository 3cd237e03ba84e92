/*
 * Holds the required, non-null "rewriteId" navigation argument for WatchVideoListDetailFragment,
 * and converts it to and from a Bundle or a SavedStateHandle. Reading fails fast: fromBundle and
 * fromSavedStateHandle throw IllegalArgumentException when the key is missing or its value is
 * null. Builder takes the id in its constructor or through setRewriteId, and build copies the
 * builder's map into a new instance.
 */
package com.cyneria.ligtv.ui.fragment.watch.videolistDetail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WatchVideoListDetailFragmentArgs implements NavArgs {
  /**
   * Every path that creates an instance puts a non-null "rewriteId" here. Both factories and both
   * Builder constructors check it, and Builder(original) copies an instance that already passed
   * those checks.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private WatchVideoListDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private WatchVideoListDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static WatchVideoListDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WatchVideoListDetailFragmentArgs __result = new WatchVideoListDetailFragmentArgs();
    bundle.setClassLoader(WatchVideoListDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("rewriteId")) {
      String rewriteId;
      rewriteId = bundle.getString("rewriteId");
      // Bundle.getString returns null both for an explicit null and for a non-String value stored
      // under the key, so either case throws here.
      if (rewriteId == null) {
        throw new IllegalArgumentException("Argument \"rewriteId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("rewriteId", rewriteId);
    } else {
      // No default value exists, so a missing key throws instead of falling back to null.
      throw new IllegalArgumentException("Required argument \"rewriteId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static WatchVideoListDetailFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    WatchVideoListDetailFragmentArgs __result = new WatchVideoListDetailFragmentArgs();
    if (savedStateHandle.contains("rewriteId")) {
      String rewriteId;
      // The cast throws ClassCastException before the null check if the handle holds a non-String
      // under this key.
      rewriteId = (String) savedStateHandle.get("rewriteId");
      if (rewriteId == null) {
        throw new IllegalArgumentException("Argument \"rewriteId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("rewriteId", rewriteId);
    } else {
      throw new IllegalArgumentException("Required argument \"rewriteId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getRewriteId() {
    return (String) arguments.get("rewriteId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every instance holds the key, so this branch always runs. With no else branch, no null
    // placeholder is ever written.
    if (arguments.containsKey("rewriteId")) {
      String rewriteId = (String) this.arguments.get("rewriteId");
      __result.putString("rewriteId", rewriteId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("rewriteId")) {
      String rewriteId = (String) this.arguments.get("rewriteId");
      // As in toBundle, the id is copied only when present, which holds for every instance.
      __result.set("rewriteId", rewriteId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    WatchVideoListDetailFragmentArgs that = (WatchVideoListDetailFragmentArgs) object;
    // Since every instance holds the key, this presence check always passes, and equality comes
    // down to comparing the two ids with equals.
    if (arguments.containsKey("rewriteId") != that.arguments.containsKey("rewriteId")) {
      return false;
    }
    if (getRewriteId() != null ? !getRewriteId().equals(that.getRewriteId()) : that.getRewriteId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The result is 31 plus the id's hash. For example, an id whose hashCode is 5 gives 31 * 1 + 5
    // = 36.
    result = 31 * result + (getRewriteId() != null ? getRewriteId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WatchVideoListDetailFragmentArgs{"
        + "rewriteId=" + getRewriteId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entry, so the builder starts with a valid id and edits to it leave the
     * original untouched.
     */
    public Builder(WatchVideoListDetailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String rewriteId) {
      // Explicit check because @NonNull is not enforced at runtime, so a Java caller can still
      // pass null.
      if (rewriteId == null) {
        throw new IllegalArgumentException("Argument \"rewriteId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rewriteId", rewriteId);
    }

    @NonNull
    public WatchVideoListDetailFragmentArgs build() {
      // The constructor copies the map, so later setRewriteId calls on this builder do not change
      // the returned instance.
      WatchVideoListDetailFragmentArgs result = new WatchVideoListDetailFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setRewriteId(@NonNull String rewriteId) {
      // Same runtime null check as the constructor, so a builder can never hold a null id.
      if (rewriteId == null) {
        throw new IllegalArgumentException("Argument \"rewriteId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rewriteId", rewriteId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRewriteId() {
      return (String) arguments.get("rewriteId");
    }
  }
}
