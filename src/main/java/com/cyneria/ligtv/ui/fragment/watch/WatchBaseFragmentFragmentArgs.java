/*
 * Holds the optional, nullable "rewriteId" navigation argument for WatchBaseFragmentFragment in a
 * private map, and converts it to and from a Bundle or a SavedStateHandle. Reading from either
 * source never throws: a missing key is stored as null, so getRewriteId returns null whether the
 * key was absent or explicitly null. Builder fills its own map, and build copies it into a new
 * instance.
 */
package com.cyneria.ligtv.ui.fragment.watch;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WatchBaseFragmentFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. After fromBundle or fromSavedStateHandle the key is always present,
   * possibly with a null value. The no-argument Builder leaves it absent until setRewriteId is
   * called.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private WatchBaseFragmentFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private WatchBaseFragmentFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static WatchBaseFragmentFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WatchBaseFragmentFragmentArgs __result = new WatchBaseFragmentFragmentArgs();
    bundle.setClassLoader(WatchBaseFragmentFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("rewriteId")) {
      String rewriteId;
      rewriteId = bundle.getString("rewriteId");
      __result.arguments.put("rewriteId", rewriteId);
    } else {
      __result.arguments.put("rewriteId", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static WatchBaseFragmentFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    WatchBaseFragmentFragmentArgs __result = new WatchBaseFragmentFragmentArgs();
    if (savedStateHandle.contains("rewriteId")) {
      String rewriteId;
      rewriteId = (String) savedStateHandle.get("rewriteId");
      __result.arguments.put("rewriteId", rewriteId);
    } else {
      __result.arguments.put("rewriteId", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getRewriteId() {
    return (String) arguments.get("rewriteId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Both branches write the key, so the returned Bundle always contains "rewriteId", holding
    // null when it was unset.
    if (arguments.containsKey("rewriteId")) {
      String rewriteId = (String) this.arguments.get("rewriteId");
      __result.putString("rewriteId", rewriteId);
    } else {
      __result.putString("rewriteId", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // As in toBundle, the key is written in both branches. The null is cast to String so the
    // stored value keeps the argument's declared type.
    if (arguments.containsKey("rewriteId")) {
      String rewriteId = (String) this.arguments.get("rewriteId");
      __result.set("rewriteId", rewriteId);
    } else {
      __result.set("rewriteId", (String)null);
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
    WatchBaseFragmentFragmentArgs that = (WatchBaseFragmentFragmentArgs) object;
    // Key presence is compared before the values. Args from an empty Builder (key absent) are
    // therefore unequal to args read from a source without the key (key present with null), even
    // though both return null from getRewriteId.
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
    // Only the value feeds the hash. A null id gives 31 * 1 + 0 = 31, the same hash for both of
    // the unequal cases above, which the equals/hashCode contract allows.
    result = 31 * result + (getRewriteId() != null ? getRewriteId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WatchBaseFragmentFragmentArgs{"
        + "rewriteId=" + getRewriteId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so edits to this builder leave the original unchanged.
     */
    public Builder(WatchBaseFragmentFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public WatchBaseFragmentFragmentArgs build() {
      // The constructor copies the map again, so the builder can be reused after build without
      // altering instances built earlier.
      WatchBaseFragmentFragmentArgs result = new WatchBaseFragmentFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setRewriteId(@Nullable String rewriteId) {
      this.arguments.put("rewriteId", rewriteId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getRewriteId() {
      return (String) arguments.get("rewriteId");
    }
  }
}
