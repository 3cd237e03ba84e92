/*
 * Carries the required string argument leagueName for SingleTournamentFragment between a Bundle, a
 * SavedStateHandle and a typed object. Instances can only be made by the two from* readers or by
 * Builder.build, and each of these throws IllegalArgumentException when leagueName is absent or
 * null. Once an instance exists, its value is never null, and the to* writers put it back under
 * the key they read it from.
 */
package com.cyneria.ligtv.ui.fragment.singleTournamet;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SingleTournamentFragmentArgs implements NavArgs {
  /**
   * The map is raw and keyed by argument name; getLeagueName casts the stored value back to
   * String.
   */
  private final HashMap arguments = new HashMap();

  private SingleTournamentFragmentArgs() {
  }

  /**
   * putAll copies the entries, so a Builder that keeps changing its own map leaves built instances
   * as they were.
   */
  private SingleTournamentFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SingleTournamentFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SingleTournamentFragmentArgs __result = new SingleTournamentFragmentArgs();
    // The class loader is set before any read, so parcelled contents are unparcelled with this
    // app's loader.
    bundle.setClassLoader(SingleTournamentFragmentArgs.class.getClassLoader());
    // A bundle without the key or with a null value under it fails at once, since no default is
    // declared to take its place.
    if (bundle.containsKey("leagueName")) {
      String leagueName;
      leagueName = bundle.getString("leagueName");
      if (leagueName == null) {
        throw new IllegalArgumentException("Argument \"leagueName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("leagueName", leagueName);
    } else {
      throw new IllegalArgumentException("Required argument \"leagueName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SingleTournamentFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SingleTournamentFragmentArgs __result = new SingleTournamentFragmentArgs();
    if (savedStateHandle.contains("leagueName")) {
      String leagueName;
      // If another type is stored under this key, the cast throws ClassCastException instead of
      // the argument error below.
      leagueName = (String) savedStateHandle.get("leagueName");
      if (leagueName == null) {
        throw new IllegalArgumentException("Argument \"leagueName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("leagueName", leagueName);
    } else {
      throw new IllegalArgumentException("Required argument \"leagueName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getLeagueName() {
    // Returns a non-null value on every instance, because no creation path stores null.
    return (String) arguments.get("leagueName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // This key is always present for instances made through the paths above; the guard only avoids
    // writing null for a missing key.
    if (arguments.containsKey("leagueName")) {
      String leagueName = (String) arguments.get("leagueName");
      __result.putString("leagueName", leagueName);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("leagueName")) {
      String leagueName = (String) arguments.get("leagueName");
      __result.set("leagueName", leagueName);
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
    SingleTournamentFragmentArgs that = (SingleTournamentFragmentArgs) object;
    // Key presence is compared before the values, and the values are then compared with a
    // null-safe equals.
    if (arguments.containsKey("leagueName") != that.arguments.containsKey("leagueName")) {
      return false;
    }
    if (getLeagueName() != null ? !getLeagueName().equals(that.getLeagueName()) : that.getLeagueName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only leagueName feeds the hash, in line with equals; for leagueName "b" (String hash 98) the
    // result is 31 + 98 = 129.
    result = 31 * result + (getLeagueName() != null ? getLeagueName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SingleTournamentFragmentArgs{"
        + "leagueName=" + getLeagueName()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the source instance's entries, so changes made through this builder never touch the
     * source.
     */
    public Builder(@NonNull SingleTournamentFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String leagueName) {
      if (leagueName == null) {
        throw new IllegalArgumentException("Argument \"leagueName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("leagueName", leagueName);
    }

    @NonNull
    public SingleTournamentFragmentArgs build() {
      // Builds from a copy of the current map, so one builder can produce several independent
      // instances.
      SingleTournamentFragmentArgs result = new SingleTournamentFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLeagueName(@NonNull String leagueName) {
      if (leagueName == null) {
        throw new IllegalArgumentException("Argument \"leagueName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("leagueName", leagueName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLeagueName() {
      return (String) arguments.get("leagueName");
    }
  }
}
