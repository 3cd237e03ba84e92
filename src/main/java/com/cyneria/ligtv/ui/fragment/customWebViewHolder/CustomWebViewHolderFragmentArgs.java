/*
 * Carries the single required navigation argument "urlToGo" for the web view holder screen and
 * converts it between a Bundle, a SavedStateHandle and a typed getter. Both fromBundle and
 * fromSavedStateHandle throw IllegalArgumentException when the key is missing or its value is
 * null. Because of that, an instance built by them or by the Builder holds a non-null string.
 * toBundle and toSavedStateHandle write the same key back, so a round trip gives an equal object.
 */
package com.cyneria.ligtv.ui.fragment.customWebViewHolder;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CustomWebViewHolderFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name, so each read casts its value; the construction paths shown
   * only ever store "urlToGo".
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the two factory methods, which fill the map after construction.
   */
  private CustomWebViewHolderFragmentArgs() {
  }

  /**
   * Used by Builder.build; putAll copies the entries, so later builder changes do not reach an
   * instance that was already built.
   */
  private CustomWebViewHolderFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CustomWebViewHolderFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CustomWebViewHolderFragmentArgs __result = new CustomWebViewHolderFragmentArgs();
    // Sets the class loader before reading so the bundle can unparcel its contents with the app's
    // classes.
    bundle.setClassLoader(CustomWebViewHolderFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("urlToGo")) {
      String urlToGo;
      urlToGo = bundle.getString("urlToGo");
      // A key that is present but null fails with its own message, separate from the missing-key
      // case below.
      if (urlToGo == null) {
        throw new IllegalArgumentException("Argument \"urlToGo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("urlToGo", urlToGo);
    } else {
      throw new IllegalArgumentException("Required argument \"urlToGo\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CustomWebViewHolderFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CustomWebViewHolderFragmentArgs __result = new CustomWebViewHolderFragmentArgs();
    if (savedStateHandle.contains("urlToGo")) {
      String urlToGo;
      // The generic get is unchecked, so a non-String value stored under this key fails here with
      // ClassCastException.
      urlToGo = savedStateHandle.get("urlToGo");
      if (urlToGo == null) {
        throw new IllegalArgumentException("Argument \"urlToGo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("urlToGo", urlToGo);
    } else {
      throw new IllegalArgumentException("Required argument \"urlToGo\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getUrlToGo() {
    // Non-null for every instance built through the factories or the Builder, since each of them
    // rejects a null or missing value.
    return (String) arguments.get("urlToGo");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("urlToGo")) {
      String urlToGo = (String) arguments.get("urlToGo");
      __result.putString("urlToGo", urlToGo);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("urlToGo")) {
      String urlToGo = (String) arguments.get("urlToGo");
      __result.set("urlToGo", urlToGo);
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
    CustomWebViewHolderFragmentArgs that = (CustomWebViewHolderFragmentArgs) object;
    // Checks key presence first and then compares values null-safely, so two instances are equal
    // exactly when their URLs are equal.
    if (arguments.containsKey("urlToGo") != that.arguments.containsKey("urlToGo")) {
      return false;
    }
    if (getUrlToGo() != null ? !getUrlToGo().equals(that.getUrlToGo()) : that.getUrlToGo() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Follows the 31-multiplier pattern over one field, so equal URLs give equal hashes as equals
    // requires; with no URL the result is 31.
    result = 31 * result + (getUrlToGo() != null ? getUrlToGo().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CustomWebViewHolderFragmentArgs{"
        + "urlToGo=" + getUrlToGo()
        + "}";
  }

  /**
   * Builds arguments for navigating to the screen, either from a URL or as an editable copy of
   * existing arguments.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull CustomWebViewHolderFragmentArgs original) {
      // Copies the entries so edits made through this builder leave the original instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String urlToGo) {
      if (urlToGo == null) {
        throw new IllegalArgumentException("Argument \"urlToGo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("urlToGo", urlToGo);
    }

    @NonNull
    public CustomWebViewHolderFragmentArgs build() {
      // The constructor copies the map, so the builder can be changed and built again without
      // touching earlier results.
      CustomWebViewHolderFragmentArgs result = new CustomWebViewHolderFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setUrlToGo(@NonNull String urlToGo) {
      if (urlToGo == null) {
        throw new IllegalArgumentException("Argument \"urlToGo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("urlToGo", urlToGo);
      // Returns the builder so calls can be chained before build.
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrlToGo() {
      return (String) arguments.get("urlToGo");
    }
  }
}
