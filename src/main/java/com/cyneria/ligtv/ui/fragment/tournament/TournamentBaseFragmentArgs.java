/*
 * Holds the tournament screen's two navigation arguments in a map keyed by argument name and
 * converts them to and from a Bundle or a SavedStateHandle. leagueName is required and must be
 * non-null. fromLiveScore is optional, and both factories store it as null when it is absent.
 * Builder either copies an existing instance or starts from a league name, and build() hands its
 * map to the private constructor, which copies it. Because of that copy, later Builder calls leave
 * built instances unchanged. equals and hashCode compare the two values by content.
 */
package com.cyneria.ligtv.ui.fragment.tournament;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TournamentBaseFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two factories, which fill the map themselves and throw before returning if
   * leagueName is missing or null.
   */
  private TournamentBaseFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private TournamentBaseFragmentArgs(HashMap argumentsMap) {
    // Copies the entries so the Builder's map and this instance never share storage.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TournamentBaseFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TournamentBaseFragmentArgs __result = new TournamentBaseFragmentArgs();
    // The class loader is set before any read so the bundle can unparcel its contents with the
    // app's loader.
    bundle.setClassLoader(TournamentBaseFragmentArgs.class.getClassLoader());
    // A missing or null leagueName throws IllegalArgumentException, so navigation to the screen
    // fails rather than producing args without a league.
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
    // An absent fromLiveScore is stored as an explicit null, so after this factory both keys are
    // always present.
    if (bundle.containsKey("fromLiveScore")) {
      String fromLiveScore;
      fromLiveScore = bundle.getString("fromLiveScore");
      __result.arguments.put("fromLiveScore", fromLiveScore);
    } else {
      __result.arguments.put("fromLiveScore", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TournamentBaseFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    TournamentBaseFragmentArgs __result = new TournamentBaseFragmentArgs();
    if (savedStateHandle.contains("leagueName")) {
      String leagueName;
      // The same rules as fromBundle apply here. A non-String value under this key throws
      // ClassCastException.
      leagueName = (String) savedStateHandle.get("leagueName");
      if (leagueName == null) {
        throw new IllegalArgumentException("Argument \"leagueName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("leagueName", leagueName);
    } else {
      throw new IllegalArgumentException("Required argument \"leagueName\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("fromLiveScore")) {
      String fromLiveScore;
      fromLiveScore = (String) savedStateHandle.get("fromLiveScore");
      __result.arguments.put("fromLiveScore", fromLiveScore);
    } else {
      __result.arguments.put("fromLiveScore", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getFromLiveScore() {
    return (String) arguments.get("fromLiveScore");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getLeagueName() {
    // This is non-null because every path that creates an instance stores a non-null leagueName.
    return (String) arguments.get("leagueName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("leagueName")) {
      String leagueName = (String) arguments.get("leagueName");
      __result.putString("leagueName", leagueName);
    }
    if (arguments.containsKey("fromLiveScore")) {
      String fromLiveScore = (String) arguments.get("fromLiveScore");
      __result.putString("fromLiveScore", fromLiveScore);
    } else {
      // A missing fromLiveScore is written as an explicit null, so a later fromBundle finds the
      // key and reads null.
      __result.putString("fromLiveScore", null);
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
    if (arguments.containsKey("fromLiveScore")) {
      String fromLiveScore = (String) arguments.get("fromLiveScore");
      __result.set("fromLiveScore", fromLiveScore);
    } else {
      __result.set("fromLiveScore", null);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Comparing classes instead of using instanceof means a subclass instance never equals this
    // class.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TournamentBaseFragmentArgs that = (TournamentBaseFragmentArgs) object;
    if (arguments.containsKey("leagueName") != that.arguments.containsKey("leagueName")) {
      return false;
    }
    if (getLeagueName() != null ? !getLeagueName().equals(that.getLeagueName()) : that.getLeagueName() != null) {
      return false;
    }
    // Key presence is compared before the values. An instance from Builder without
    // setFromLiveScore has no key, so it is unequal to one from fromBundle that stored null, even
    // though the hash codes match.
    if (arguments.containsKey("fromLiveScore") != that.arguments.containsKey("fromLiveScore")) {
      return false;
    }
    if (getFromLiveScore() != null ? !getFromLiveScore().equals(that.getFromLiveScore()) : that.getFromLiveScore() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Null values add 0. For example, leagueName "a" (hash 97) with a null fromLiveScore gives 31
    // + 97 = 128, then 128 * 31 + 0 = 3968.
    result = 31 * result + (getLeagueName() != null ? getLeagueName().hashCode() : 0);
    result = 31 * result + (getFromLiveScore() != null ? getFromLiveScore().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TournamentBaseFragmentArgs{"
        + "leagueName=" + getLeagueName()
        + ", fromLiveScore=" + getFromLiveScore()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull TournamentBaseFragmentArgs original) {
      // Copies both entries, including a null fromLiveScore, so edits to the builder don't touch
      // the original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String leagueName) {
      if (leagueName == null) {
        throw new IllegalArgumentException("Argument \"leagueName\" is marked as non-null but was passed a null value.");
      }
      // Only leagueName is stored here. fromLiveScore stays absent until setFromLiveScore is
      // called.
      this.arguments.put("leagueName", leagueName);
    }

    @NonNull
    public TournamentBaseFragmentArgs build() {
      TournamentBaseFragmentArgs result = new TournamentBaseFragmentArgs(arguments);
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

    @NonNull
    public Builder setFromLiveScore(@Nullable String fromLiveScore) {
      // Null is accepted and stored as a present key, which affects equals as described there.
      this.arguments.put("fromLiveScore", fromLiveScore);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getFromLiveScore() {
      return (String) arguments.get("fromLiveScore");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLeagueName() {
      return (String) arguments.get("leagueName");
    }
  }
}
