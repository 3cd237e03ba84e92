/*
 * Carries one navigation argument, a non-null team name stored under the key teamName, between a
 * Bundle or SavedStateHandle and typed code. The two static readers copy that key into a private
 * map and throw IllegalArgumentException when it is missing or null. toBundle and
 * toSavedStateHandle write it back out. Builder copies or seeds a map, lets the name be replaced,
 * and builds new instances from it. equals and hashCode look only at the team name.
 */
package com.cyneria.ligtv.ui.fragment.team;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TeamBaseFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; each public way of making an instance stores a non-null teamName,
     * while the private no-argument constructor leaves the map empty until a reader fills it.
     */
    private final HashMap arguments;

    private TeamBaseFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * The entries are copied, so later changes to the builder's map do not reach an instance
     * already built.
     */
    private TeamBaseFragmentArgs(HashMap hashMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(hashMap);
    }

    @NonNull
    public static TeamBaseFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TeamBaseFragmentArgs teamBaseFragmentArgs = new TeamBaseFragmentArgs();
        // This class's loader is set on the bundle before any value is read from it.
        bundle.setClassLoader(TeamBaseFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("teamName")) {
            // A key that is present but holds null is told apart from a missing key, and each case
            // has its own exception message.
            String string = bundle.getString("teamName");
            if (string != null) {
                teamBaseFragmentArgs.arguments.put("teamName", string);
                return teamBaseFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"teamName\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"teamName\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public static TeamBaseFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        TeamBaseFragmentArgs teamBaseFragmentArgs = new TeamBaseFragmentArgs();
        if (savedStateHandle.contains("teamName")) {
            // The cast assumes the handle stores a String, so a value of another type throws
            // ClassCastException here.
            String str = (String) savedStateHandle.get("teamName");
            if (str != null) {
                teamBaseFragmentArgs.arguments.put("teamName", str);
                return teamBaseFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"teamName\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"teamName\" is missing and does not have an android:defaultValue");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            TeamBaseFragmentArgs teamBaseFragmentArgs = (TeamBaseFragmentArgs) obj;
            // Both sides must agree on whether the key exists. Then two null names count as equal,
            // and otherwise String.equals decides; for example two instances holding "X" are
            // equal.
            if (this.arguments.containsKey("teamName") == teamBaseFragmentArgs.arguments.containsKey("teamName")) {
                return getTeamName() == null ? teamBaseFragmentArgs.getTeamName() == null : getTeamName().equals(teamBaseFragmentArgs.getTeamName());
            }
            return false;
        }
        return false;
    }

    @NonNull
    public String getTeamName() {
        return (String) this.arguments.get("teamName");
    }

    public int hashCode() {
        // Agrees with equals: the result is 31 plus the name's hash code, or just 31 when no name
        // is stored.
        return 31 + (getTeamName() != null ? getTeamName().hashCode() : 0);
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The key is written only when it is stored, so an instance without it yields an empty
        // bundle, not a null entry.
        if (this.arguments.containsKey("teamName")) {
            bundle.putString("teamName", (String) this.arguments.get("teamName"));
        }
        return bundle;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("teamName")) {
            savedStateHandle.set("teamName", (String) this.arguments.get("teamName"));
        }
        return savedStateHandle;
    }

    public String toString() {
        return "TeamBaseFragmentArgs{teamName=" + getTeamName() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder(@NonNull TeamBaseFragmentArgs teamBaseFragmentArgs) {
            this.arguments = new HashMap();
            // The source instance's map is copied, so edits made through the builder never change
            // that instance.
            this.arguments.putAll(teamBaseFragmentArgs.arguments);
        }

        public Builder(@NonNull String str) {
            this.arguments = new HashMap();
            // @NonNull is only an annotation, so this explicit check is what rejects null when the
            // code runs.
            if (str != null) {
                this.arguments.put("teamName", str);
                return;
            }
            throw new IllegalArgumentException("Argument \"teamName\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public TeamBaseFragmentArgs build() {
            // Each build takes a copy of the current map, so the builder can go on being changed
            // and reused.
            return new TeamBaseFragmentArgs(this.arguments);
        }

        @NonNull
        public String getTeamName() {
            return (String) this.arguments.get("teamName");
        }

        @NonNull
        public Builder setTeamName(@NonNull String str) {
            // The same null rule applies as in the constructor; on success, the builder is
            // returned for chaining.
            if (str != null) {
                this.arguments.put("teamName", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"teamName\" is marked as non-null but was passed a null value.");
        }
    }
}
