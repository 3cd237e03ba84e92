/*
 * Holds the goals-of-week screen's navigation arguments, a single optional selectedId string, in a
 * key-value map. fromBundle and fromSavedStateHandle read incoming state, and toBundle and
 * toSavedStateHandle write it back out. Builder copies or edits a map before build creates a new
 * instance from it. Equality checks key presence and selectedId, while hashing uses only
 * selectedId.
 */
package com.cyneria.ligtv.ui.fragment.goalsOfWweek;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GoalsOfWeekFragmentArgs implements NavArgs {
  /**
   * The only key used is selectedId; both static factories always put it, even as null, while an
   * instance built from an empty Builder has no key at all.
   */
  private final HashMap arguments = new HashMap();

  private GoalsOfWeekFragmentArgs() {
  }

  private GoalsOfWeekFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static GoalsOfWeekFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GoalsOfWeekFragmentArgs __result = new GoalsOfWeekFragmentArgs();
    // The class loader is set before reading so bundled values unparcel with this app's classes.
    bundle.setClassLoader(GoalsOfWeekFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("selectedId")) {
      String selectedId;
      selectedId = bundle.getString("selectedId");
      __result.arguments.put("selectedId", selectedId);
    } else {
      // A missing key becomes an explicit null entry, so getSelectedId returns null in both cases
      // and the key is present afterward.
      __result.arguments.put("selectedId", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static GoalsOfWeekFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    GoalsOfWeekFragmentArgs __result = new GoalsOfWeekFragmentArgs();
    if (savedStateHandle.contains("selectedId")) {
      String selectedId;
      selectedId = savedStateHandle.get("selectedId");
      __result.arguments.put("selectedId", selectedId);
    } else {
      // Same rule as fromBundle: absence is stored as an explicit null.
      __result.arguments.put("selectedId", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getSelectedId() {
    return (String) arguments.get("selectedId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The else branch runs only for instances from a Builder whose selectedId was never set; it
    // still writes a null entry, so the bundle always holds the key.
    if (arguments.containsKey("selectedId")) {
      String selectedId = (String) arguments.get("selectedId");
      __result.putString("selectedId", selectedId);
    } else {
      __result.putString("selectedId", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Mirrors toBundle: the handle always gets a selectedId entry, null when the map lacks the
    // key.
    if (arguments.containsKey("selectedId")) {
      String selectedId = (String) arguments.get("selectedId");
      __result.set("selectedId", selectedId);
    } else {
      __result.set("selectedId", null);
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
    GoalsOfWeekFragmentArgs that = (GoalsOfWeekFragmentArgs) object;
    // Key presence is compared first, so an explicit null selectedId is not equal to a missing
    // one, even though both getters return null.
    if (arguments.containsKey("selectedId") != that.arguments.containsKey("selectedId")) {
      return false;
    }
    if (getSelectedId() != null ? !getSelectedId().equals(that.getSelectedId()) : that.getSelectedId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Seeded with 1 and multiplied by 31: a null id gives 31, otherwise 31 plus the string's hash,
    // with int overflow wrapping.
    result = 31 * result + (getSelectedId() != null ? getSelectedId().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "GoalsOfWeekFragmentArgs{"
        + "selectedId=" + getSelectedId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the source map, so later setter calls on this builder leave the original args
     * untouched.
     */
    public Builder(@NonNull GoalsOfWeekFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public GoalsOfWeekFragmentArgs build() {
      // The constructor copies the builder's map again, so the builder can be changed or reused
      // after build without affecting built instances.
      GoalsOfWeekFragmentArgs result = new GoalsOfWeekFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSelectedId(@Nullable String selectedId) {
      this.arguments.put("selectedId", selectedId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSelectedId() {
      return (String) arguments.get("selectedId");
    }
  }
}
