/*
 * Holds the single required string argument reWriteId for PlayerPageFragment and converts it
 * between a Bundle, a SavedStateHandle and this object. Instances come only from fromBundle,
 * fromSavedStateHandle or Builder.build, and each of these paths refuses a missing or null
 * reWriteId, so every instance carries a non-null value. The two to* methods write the value back
 * under the same key, so a round trip through either container rebuilds an equal object.
 */
package com.cyneria.ligtv.ui.fragment.player;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PlayerPageFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; the map is raw, so the getters cast the value back to String.
   */
  private final HashMap arguments = new HashMap();

  private PlayerPageFragmentArgs() {
  }

  /**
   * Copies the entries, so later changes to the Builder's map do not reach an instance already
   * built.
   */
  private PlayerPageFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PlayerPageFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PlayerPageFragmentArgs __result = new PlayerPageFragmentArgs();
    // Sets this class's loader on the bundle before anything is read, so that values still held in
    // parcelled form are unparcelled with the app's class loader.
    bundle.setClassLoader(PlayerPageFragmentArgs.class.getClassLoader());
    // A missing key and a key holding null both throw IllegalArgumentException, because the
    // argument has no default value to fall back on.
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
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PlayerPageFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    PlayerPageFragmentArgs __result = new PlayerPageFragmentArgs();
    if (savedStateHandle.contains("reWriteId")) {
      String reWriteId;
      // The cast throws ClassCastException if the handle holds a non-String value under this key.
      reWriteId = (String) savedStateHandle.get("reWriteId");
      if (reWriteId == null) {
        throw new IllegalArgumentException("Argument \"reWriteId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("reWriteId", reWriteId);
    } else {
      throw new IllegalArgumentException("Required argument \"reWriteId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getReWriteId() {
    // Never null on any instance, since every creation path rejects null.
    return (String) arguments.get("reWriteId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // True for every instance made through the paths above; the check only keeps a missing value
    // from being written out as null.
    if (arguments.containsKey("reWriteId")) {
      String reWriteId = (String) arguments.get("reWriteId");
      __result.putString("reWriteId", reWriteId);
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
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PlayerPageFragmentArgs that = (PlayerPageFragmentArgs) object;
    // Checks first that the key is present in both maps, then compares the values with a null-safe
    // equals, so two instances with the same reWriteId are equal.
    if (arguments.containsKey("reWriteId") != that.arguments.containsKey("reWriteId")) {
      return false;
    }
    if (getReWriteId() != null ? !getReWriteId().equals(that.getReWriteId()) : that.getReWriteId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Hashes only reWriteId, which keeps it consistent with equals; for reWriteId "a" (String hash
    // 97) the result is 31 + 97 = 128.
    result = 31 * result + (getReWriteId() != null ? getReWriteId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PlayerPageFragmentArgs{"
        + "reWriteId=" + getReWriteId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's map, so setters called here never alter that
     * instance.
     */
    public Builder(@NonNull PlayerPageFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String reWriteId) {
      if (reWriteId == null) {
        throw new IllegalArgumentException("Argument \"reWriteId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reWriteId", reWriteId);
    }

    @NonNull
    public PlayerPageFragmentArgs build() {
      // Each call copies the current map, so the builder can be changed and built again without
      // affecting objects it built earlier.
      PlayerPageFragmentArgs result = new PlayerPageFragmentArgs(arguments);
      return result;
    }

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
