/*
 * Carries the two optional String arguments of the news detail screen, reWriteId and cdnUrl, in a
 * raw HashMap keyed by argument name. fromBundle and fromSavedStateHandle read each key and store
 * null when it is absent. toBundle and toSavedStateHandle write both keys back in every case.
 * Builder starts from a copy or from an empty map, and build copies that map again into a new
 * instance.
 */
package com.cyneria.ligtv.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class NewsDetailFragmentArgs implements NavArgs {
  /**
   * Holds both keys once filled by fromBundle or fromSavedStateHandle. A Builder used without
   * setters leaves both keys absent, and the getters return null in either case.
   */
  private final HashMap arguments = new HashMap();

  private NewsDetailFragmentArgs() {
  }

  private NewsDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static NewsDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NewsDetailFragmentArgs __result = new NewsDetailFragmentArgs();
    bundle.setClassLoader(NewsDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("reWriteId")) {
      String reWriteId;
      reWriteId = bundle.getString("reWriteId");
      __result.arguments.put("reWriteId", reWriteId);
    } else {
      // A missing key still stores null under its name, so later containsKey checks in equals and
      // toBundle treat the key as present.
      __result.arguments.put("reWriteId", null);
    }
    if (bundle.containsKey("cdnUrl")) {
      String cdnUrl;
      cdnUrl = bundle.getString("cdnUrl");
      __result.arguments.put("cdnUrl", cdnUrl);
    } else {
      __result.arguments.put("cdnUrl", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static NewsDetailFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    NewsDetailFragmentArgs __result = new NewsDetailFragmentArgs();
    if (savedStateHandle.contains("reWriteId")) {
      String reWriteId;
      // The cast throws ClassCastException if the handle holds a non-String value under this key.
      reWriteId = (String) savedStateHandle.get("reWriteId");
      __result.arguments.put("reWriteId", reWriteId);
    } else {
      __result.arguments.put("reWriteId", null);
    }
    if (savedStateHandle.contains("cdnUrl")) {
      String cdnUrl;
      cdnUrl = (String) savedStateHandle.get("cdnUrl");
      __result.arguments.put("cdnUrl", cdnUrl);
    } else {
      __result.arguments.put("cdnUrl", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getReWriteId() {
    return (String) arguments.get("reWriteId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getCdnUrl() {
    return (String) arguments.get("cdnUrl");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The else branch also writes null, so args built from an empty Builder still give a Bundle
    // holding both keys with null values.
    if (arguments.containsKey("reWriteId")) {
      String reWriteId = (String) arguments.get("reWriteId");
      __result.putString("reWriteId", reWriteId);
    } else {
      __result.putString("reWriteId", null);
    }
    if (arguments.containsKey("cdnUrl")) {
      String cdnUrl = (String) arguments.get("cdnUrl");
      __result.putString("cdnUrl", cdnUrl);
    } else {
      __result.putString("cdnUrl", null);
    }
    return __result;
  }

  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("reWriteId")) {
      String reWriteId = (String) arguments.get("reWriteId");
      __result.set("reWriteId", reWriteId);
    } else {
      __result.set("reWriteId", null);
    }
    if (arguments.containsKey("cdnUrl")) {
      String cdnUrl = (String) arguments.get("cdnUrl");
      __result.set("cdnUrl", cdnUrl);
    } else {
      __result.set("cdnUrl", null);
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
    NewsDetailFragmentArgs that = (NewsDetailFragmentArgs) object;
    // Key presence is compared before the values. Args from an empty Builder therefore differ from
    // args read out of an empty Bundle, even though both getters return null. hashCode ignores
    // presence, so both of these hash to 961.
    if (arguments.containsKey("reWriteId") != that.arguments.containsKey("reWriteId")) {
      return false;
    }
    if (getReWriteId() != null ? !getReWriteId().equals(that.getReWriteId()) : that.getReWriteId() != null) {
      return false;
    }
    if (arguments.containsKey("cdnUrl") != that.arguments.containsKey("cdnUrl")) {
      return false;
    }
    if (getCdnUrl() != null ? !getCdnUrl().equals(that.getCdnUrl()) : that.getCdnUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and folds in each value with the multiplier 31, counting null as 0. With both
    // values null the result is 31 * (31 * 1 + 0) + 0 = 961.
    result = 31 * result + (getReWriteId() != null ? getReWriteId().hashCode() : 0);
    result = 31 * result + (getCdnUrl() != null ? getCdnUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NewsDetailFragmentArgs{"
        + "reWriteId=" + getReWriteId()
        + ", cdnUrl=" + getCdnUrl()
        + "}";
  }

  /**
   * Builder() starts with no keys, so an unset argument is absent from the map rather than null.
   * The copy constructor keeps whatever keys the original had.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull NewsDetailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public NewsDetailFragmentArgs build() {
      // The private constructor copies the map, so this Builder can go on being changed and reused
      // without altering args it has already built.
      NewsDetailFragmentArgs result = new NewsDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setReWriteId(@Nullable String reWriteId) {
      this.arguments.put("reWriteId", reWriteId);
      return this;
    }

    @NonNull
    public Builder setCdnUrl(@Nullable String cdnUrl) {
      this.arguments.put("cdnUrl", cdnUrl);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getReWriteId() {
      return (String) arguments.get("reWriteId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCdnUrl() {
      return (String) arguments.get("cdnUrl");
    }
  }
}
