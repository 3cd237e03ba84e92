/*
 * Carries the single required String argument "rewriteId" for the author news detail screen,
 * converting between a navigation Bundle or a SavedStateHandle and typed access. fromBundle and
 * fromSavedStateHandle read the key and reject a missing or null value with
 * IllegalArgumentException. Otherwise they store the value in a private map, and toBundle and
 * toSavedStateHandle write it back under that same key. The nested Builder keeps its own map,
 * seeded from an existing instance or from a rewriteId. build copies that map into a new instance,
 * so Builder edits made after build leave already built instances untouched.
 */
package com.cyneria.ligtv.ui.fragment.author.authorNewsDetail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AuthorNewsDetailFragmentArgs implements NavArgs {
  /**
   * Maps argument names to values; "rewriteId" is the only key stored, and every reader casts its
   * value back to String.
   */
  private final HashMap arguments = new HashMap();

  private AuthorNewsDetailFragmentArgs() {
  }

  /**
   * Copies the given entries instead of keeping the map itself, so a Builder changed after build
   * cannot alter this instance.
   */
  private AuthorNewsDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AuthorNewsDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AuthorNewsDetailFragmentArgs __result = new AuthorNewsDetailFragmentArgs();
    // The class loader must be set before reading so the Bundle can unparcel its contents with
    // this app's classes.
    bundle.setClassLoader(AuthorNewsDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("rewriteId")) {
      String rewriteId;
      rewriteId = bundle.getString("rewriteId");
      // A present-but-null value fails just as an absent key does: a Bundle filled with
      // putString("rewriteId", null) passes containsKey and is rejected here.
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
  public static AuthorNewsDetailFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AuthorNewsDetailFragmentArgs __result = new AuthorNewsDetailFragmentArgs();
    // Runs the same presence and null checks as fromBundle, but against the SavedStateHandle's
    // keys.
    if (savedStateHandle.contains("rewriteId")) {
      String rewriteId;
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
    // Returns null only if the key is absent, which neither factory nor either Builder constructor
    // permits.
    return (String) arguments.get("rewriteId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Skips the write when the key is absent, leaving an empty Bundle instead of a null entry.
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
    // Mirrors toBundle, so fromSavedStateHandle on the result recovers the same rewriteId.
    if (arguments.containsKey("rewriteId")) {
      String rewriteId = (String) arguments.get("rewriteId");
      __result.set("rewriteId", rewriteId);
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
    AuthorNewsDetailFragmentArgs that = (AuthorNewsDetailFragmentArgs) object;
    // Checks key presence first; when both sides hold the key, the null-safe check that follows
    // decides by String equality.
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
    // Accumulates with the usual factor 31; for "abc" the result is 31 + "abc".hashCode(), and for
    // a missing value it is 31.
    result = 31 * result + (getRewriteId() != null ? getRewriteId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AuthorNewsDetailFragmentArgs{"
        + "rewriteId=" + getRewriteId()
        + "}";
  }

  public static final class Builder {
    /**
     * Independent of any built instance's map; build passes it to the copying constructor.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull AuthorNewsDetailFragmentArgs original) {
      // Copies the original's entries, so changes made through this Builder do not reach the
      // original instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String rewriteId) {
      if (rewriteId == null) {
        throw new IllegalArgumentException("Argument \"rewriteId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rewriteId", rewriteId);
    }

    @NonNull
    public AuthorNewsDetailFragmentArgs build() {
      AuthorNewsDetailFragmentArgs result = new AuthorNewsDetailFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setRewriteId(@NonNull String rewriteId) {
      // Rejects null in the same way the factories do, so every instance produced by build holds a
      // non-null rewriteId.
      if (rewriteId == null) {
        throw new IllegalArgumentException("Argument \"rewriteId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rewriteId", rewriteId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRewriteId() {
      // Returns the value currently held in this Builder, before build is called.
      return (String) arguments.get("rewriteId");
    }
  }
}
