/*
 * Holds reWriteId, the single required non-null String argument of the photo gallery detail
 * screen, in a raw HashMap. fromBundle and fromSavedStateHandle throw IllegalArgumentException
 * when the key is absent or its value is null, so every instance they return carries a non-null
 * reWriteId. Builder enforces the same rule in its constructor and its setter.
 */
package com.cyneria.ligtv.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class PhotoGalleryDetailFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PhotoGalleryDetailFragmentArgs() {
  }

  private PhotoGalleryDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PhotoGalleryDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PhotoGalleryDetailFragmentArgs __result = new PhotoGalleryDetailFragmentArgs();
    bundle.setClassLoader(PhotoGalleryDetailFragmentArgs.class.getClassLoader());
    // There are two separate failures, each with its own message: a missing key, and a key that is
    // present but holds null.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public static PhotoGalleryDetailFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PhotoGalleryDetailFragmentArgs __result = new PhotoGalleryDetailFragmentArgs();
    if (savedStateHandle.contains("reWriteId")) {
      String reWriteId;
      reWriteId = (String) savedStateHandle.get("reWriteId");
      // The cast runs before the null check, so a non-String value throws ClassCastException
      // instead of the IllegalArgumentException below.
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
    return (String) arguments.get("reWriteId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // There is no else branch here. Every way of building an instance either puts this key or
    // throws, so the map always holds it.
    if (arguments.containsKey("reWriteId")) {
      String reWriteId = (String) arguments.get("reWriteId");
      __result.putString("reWriteId", reWriteId);
    }
    return __result;
  }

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
    PhotoGalleryDetailFragmentArgs that = (PhotoGalleryDetailFragmentArgs) object;
    // Instances made by the factories or the Builder always agree on presence, so equality rests
    // on the string comparison below.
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
    // With reWriteId "abc", the hash is 31 * 1 + "abc".hashCode(), which is 31 + 96354 = 96385.
    result = 31 * result + (getReWriteId() != null ? getReWriteId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PhotoGalleryDetailFragmentArgs{"
        + "reWriteId=" + getReWriteId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull PhotoGalleryDetailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String reWriteId) {
      if (reWriteId == null) {
        throw new IllegalArgumentException("Argument \"reWriteId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reWriteId", reWriteId);
    }

    @NonNull
    public PhotoGalleryDetailFragmentArgs build() {
      // The constructor copies the map, so later setReWriteId calls on this Builder do not change
      // args it has already built.
      PhotoGalleryDetailFragmentArgs result = new PhotoGalleryDetailFragmentArgs(arguments);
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
