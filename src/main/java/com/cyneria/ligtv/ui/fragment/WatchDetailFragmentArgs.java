/*
 * Stores one required String navigation argument, rewriteId, in a map and converts it to and from
 * a Bundle or a SavedStateHandle. Both factories reject a missing or null value with
 * IllegalArgumentException, so every instance they return holds a non-null id. Builder starts from
 * an id or from an existing instance, and build copies its map into a new instance.
 */
package com.cyneria.ligtv.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WatchDetailFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private WatchDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private WatchDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static WatchDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WatchDetailFragmentArgs __result = new WatchDetailFragmentArgs();
    // Sets the class loader on the bundle before any value is read from it.
    bundle.setClassLoader(WatchDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("rewriteId")) {
      String rewriteId;
      rewriteId = bundle.getString("rewriteId");
      // getString also returns null when the stored value is not a String, so that case ends in
      // this exception too.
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
  public static WatchDetailFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    WatchDetailFragmentArgs __result = new WatchDetailFragmentArgs();
    if (savedStateHandle.contains("rewriteId")) {
      String rewriteId;
      // A plain cast is used, so a non-String value throws ClassCastException rather than
      // IllegalArgumentException.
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
    // Every factory and builder path stores rewriteId, so this check holds for any instance
    // created here.
    if (arguments.containsKey("rewriteId")) {
      String rewriteId = (String) arguments.get("rewriteId");
      __result.putString("rewriteId", rewriteId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("rewriteId")) {
      String rewriteId = (String) arguments.get("rewriteId");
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
    WatchDetailFragmentArgs that = (WatchDetailFragmentArgs) object;
    if (arguments.containsKey("rewriteId") != that.arguments.containsKey("rewriteId")) {
      return false;
    }
    // String equals compares contents, so two instances with the same id are equal and have the
    // same hash.
    if (getRewriteId() != null ? !getRewriteId().equals(that.getRewriteId()) : that.getRewriteId() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // The result is 31 + rewriteId.hashCode(). For an id of "a" (hash 97), that gives 128.
    result = 31 * result + (getRewriteId() != null ? getRewriteId().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "WatchDetailFragmentArgs{"
        + "rewriteId=" + getRewriteId()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's non-null rewriteId, so build works without calling the setter.
     */
    public Builder(@NonNull WatchDetailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String rewriteId) {
      if (rewriteId == null) {
        throw new IllegalArgumentException("Argument \"rewriteId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rewriteId", rewriteId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public WatchDetailFragmentArgs build() {
      WatchDetailFragmentArgs result = new WatchDetailFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setRewriteId(@NonNull String rewriteId) {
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
