/*
 * Holds the navigation arguments for the goals screen in a map keyed by argument name: a required
 * non-null rewriteId and five optional strings, organizationSeason, organizationWeek, teamName,
 * videoRewriteId and dummyDetailInfo. fromBundle and fromSavedStateHandle parse incoming state and
 * throw if rewriteId is absent or null. toBundle and toSavedStateHandle write the values back out.
 * The nested Builder creates or copies instances. equals and hashCode cover all six values, and
 * equals also compares which keys are present.
 */
package com.cyneria.ligtv.ui.fragment.goals;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GoalsFragmentArgs implements NavArgs {
    /**
     * Keys are argument names and values are Strings or null. Instances parsed by fromBundle or
     * fromSavedStateHandle hold all six keys, while Builder-made ones hold rewriteId plus only the
     * keys that were set.
     */
    private final HashMap arguments;

    /**
     * Starts with an empty map; only the two static parsers use it, and they put rewriteId before
     * returning.
     */
    private GoalsFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries so later Builder changes do not reach an instance already built.
     */
    private GoalsFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    @NonNull
    public static GoalsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        GoalsFragmentArgs goalsFragmentArgs = new GoalsFragmentArgs();
        // Set before any read so the bundle unparcels its contents with this app's class loader.
        bundle.setClassLoader(GoalsFragmentArgs.class.getClassLoader());
        // rewriteId has no default: a missing key throws here, and a key present with a null value
        // throws just below.
        if (!bundle.containsKey("rewriteId")) {
            throw new IllegalArgumentException("Required argument \"rewriteId\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("rewriteId");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"rewriteId\" is marked as non-null but was passed a null value.");
        }
        goalsFragmentArgs.arguments.put("rewriteId", string);
        // Each optional key missing from the bundle is stored as an explicit null, so a parsed
        // instance always contains all six keys and equals treats it as having them.
        if (bundle.containsKey("organizationSeason")) {
            // Bundle.getString gives null when the stored value is not a String, so a wrong type
            // reads as an absent value instead of failing.
            goalsFragmentArgs.arguments.put("organizationSeason", bundle.getString("organizationSeason"));
        } else {
            goalsFragmentArgs.arguments.put("organizationSeason", null);
        }
        if (bundle.containsKey("organizationWeek")) {
            goalsFragmentArgs.arguments.put("organizationWeek", bundle.getString("organizationWeek"));
        } else {
            goalsFragmentArgs.arguments.put("organizationWeek", null);
        }
        if (bundle.containsKey("teamName")) {
            goalsFragmentArgs.arguments.put("teamName", bundle.getString("teamName"));
        } else {
            goalsFragmentArgs.arguments.put("teamName", null);
        }
        if (bundle.containsKey("videoRewriteId")) {
            goalsFragmentArgs.arguments.put("videoRewriteId", bundle.getString("videoRewriteId"));
        } else {
            goalsFragmentArgs.arguments.put("videoRewriteId", null);
        }
        if (bundle.containsKey("dummyDetailInfo")) {
            goalsFragmentArgs.arguments.put("dummyDetailInfo", bundle.getString("dummyDetailInfo"));
        } else {
            goalsFragmentArgs.arguments.put("dummyDetailInfo", null);
        }
        return goalsFragmentArgs;
    }

    @NonNull
    public static GoalsFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        GoalsFragmentArgs goalsFragmentArgs = new GoalsFragmentArgs();
        // Same rules as fromBundle: rewriteId must exist and be non-null, and absent optional keys
        // become explicit nulls.
        if (!savedStateHandle.contains("rewriteId")) {
            throw new IllegalArgumentException("Required argument \"rewriteId\" is missing and does not have an android:defaultValue");
        }
        // Read after the contains check, so a stored null and a missing key are told apart, and
        // both throw with different messages.
        String str = (String) savedStateHandle.get("rewriteId");
        if (str == null) {
            throw new IllegalArgumentException("Argument \"rewriteId\" is marked as non-null but was passed a null value.");
        }
        goalsFragmentArgs.arguments.put("rewriteId", str);
        if (savedStateHandle.contains("organizationSeason")) {
            // Unlike the bundle path, a non-String value stored under an optional key makes this
            // cast throw ClassCastException.
            goalsFragmentArgs.arguments.put("organizationSeason", (String) savedStateHandle.get("organizationSeason"));
        } else {
            goalsFragmentArgs.arguments.put("organizationSeason", null);
        }
        if (savedStateHandle.contains("organizationWeek")) {
            goalsFragmentArgs.arguments.put("organizationWeek", (String) savedStateHandle.get("organizationWeek"));
        } else {
            goalsFragmentArgs.arguments.put("organizationWeek", null);
        }
        if (savedStateHandle.contains("teamName")) {
            goalsFragmentArgs.arguments.put("teamName", (String) savedStateHandle.get("teamName"));
        } else {
            goalsFragmentArgs.arguments.put("teamName", null);
        }
        if (savedStateHandle.contains("videoRewriteId")) {
            goalsFragmentArgs.arguments.put("videoRewriteId", (String) savedStateHandle.get("videoRewriteId"));
        } else {
            goalsFragmentArgs.arguments.put("videoRewriteId", null);
        }
        if (savedStateHandle.contains("dummyDetailInfo")) {
            goalsFragmentArgs.arguments.put("dummyDetailInfo", (String) savedStateHandle.get("dummyDetailInfo"));
        } else {
            goalsFragmentArgs.arguments.put("dummyDetailInfo", null);
        }
        return goalsFragmentArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GoalsFragmentArgs goalsFragmentArgs = (GoalsFragmentArgs) obj;
        // For each argument, key presence is compared before the value, because the getters return
        // null both for an absent key and for a key holding null. For example, new
        // Builder("a").build() lacks organizationSeason, while fromBundle on a bundle holding only
        // rewriteId "a" stores it as null. The two are therefore not equal even though every
        // getter matches.
        if (this.arguments.containsKey("rewriteId") != goalsFragmentArgs.arguments.containsKey("rewriteId")) {
            return false;
        }
        if (getRewriteId() == null ? goalsFragmentArgs.getRewriteId() != null : !getRewriteId().equals(goalsFragmentArgs.getRewriteId())) {
            return false;
        }
        if (this.arguments.containsKey("organizationSeason") != goalsFragmentArgs.arguments.containsKey("organizationSeason")) {
            return false;
        }
        if (getOrganizationSeason() == null ? goalsFragmentArgs.getOrganizationSeason() != null : !getOrganizationSeason().equals(goalsFragmentArgs.getOrganizationSeason())) {
            return false;
        }
        if (this.arguments.containsKey("organizationWeek") != goalsFragmentArgs.arguments.containsKey("organizationWeek")) {
            return false;
        }
        if (getOrganizationWeek() == null ? goalsFragmentArgs.getOrganizationWeek() != null : !getOrganizationWeek().equals(goalsFragmentArgs.getOrganizationWeek())) {
            return false;
        }
        if (this.arguments.containsKey("teamName") != goalsFragmentArgs.arguments.containsKey("teamName")) {
            return false;
        }
        if (getTeamName() == null ? goalsFragmentArgs.getTeamName() != null : !getTeamName().equals(goalsFragmentArgs.getTeamName())) {
            return false;
        }
        if (this.arguments.containsKey("videoRewriteId") != goalsFragmentArgs.arguments.containsKey("videoRewriteId")) {
            return false;
        }
        if (getVideoRewriteId() == null ? goalsFragmentArgs.getVideoRewriteId() != null : !getVideoRewriteId().equals(goalsFragmentArgs.getVideoRewriteId())) {
            return false;
        }
        if (this.arguments.containsKey("dummyDetailInfo") != goalsFragmentArgs.arguments.containsKey("dummyDetailInfo")) {
            return false;
        }
        // The last value is compared in the return itself, which gives true only when every
        // earlier check passed.
        return getDummyDetailInfo() == null ? goalsFragmentArgs.getDummyDetailInfo() == null : getDummyDetailInfo().equals(goalsFragmentArgs.getDummyDetailInfo());
    }

    @Nullable
    public String getDummyDetailInfo() {
        return (String) this.arguments.get("dummyDetailInfo");
    }

    @Nullable
    public String getOrganizationSeason() {
        return (String) this.arguments.get("organizationSeason");
    }

    @Nullable
    public String getOrganizationWeek() {
        return (String) this.arguments.get("organizationWeek");
    }

    /**
     * Non-null for every instance, since each construction path requires rewriteId; the optional
     * getters return null both when unset and when set to null.
     */
    @NonNull
    public String getRewriteId() {
        return (String) this.arguments.get("rewriteId");
    }

    @Nullable
    public String getTeamName() {
        return (String) this.arguments.get("teamName");
    }

    @Nullable
    public String getVideoRewriteId() {
        return (String) this.arguments.get("videoRewriteId");
    }

    @Override
    public int hashCode() {
        // Folds the six values in declaration order with multiplier 31, counting null as 0 and
        // adding 31 once after rewriteId; key presence is not hashed, which still agrees with
        // equals. For rewriteId "a" (hash 97) and the rest null, 97 + 31 = 128, and 128 multiplied
        // by 31 five times is 3664531328, which wraps on int overflow to -630435968.
        return (((((((((((getRewriteId() != null ? getRewriteId().hashCode() : 0) + 31) * 31) + (getOrganizationSeason() != null ? getOrganizationSeason().hashCode() : 0)) * 31) + (getOrganizationWeek() != null ? getOrganizationWeek().hashCode() : 0)) * 31) + (getTeamName() != null ? getTeamName().hashCode() : 0)) * 31) + (getVideoRewriteId() != null ? getVideoRewriteId().hashCode() : 0)) * 31) + (getDummyDetailInfo() != null ? getDummyDetailInfo().hashCode() : 0);
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("rewriteId")) {
            bundle.putString("rewriteId", (String) this.arguments.get("rewriteId"));
        }
        // Absent optional keys are still written, as null, so reading the bundle back with
        // fromBundle gives an instance holding all six keys.
        if (this.arguments.containsKey("organizationSeason")) {
            bundle.putString("organizationSeason", (String) this.arguments.get("organizationSeason"));
        } else {
            bundle.putString("organizationSeason", null);
        }
        if (this.arguments.containsKey("organizationWeek")) {
            bundle.putString("organizationWeek", (String) this.arguments.get("organizationWeek"));
        } else {
            bundle.putString("organizationWeek", null);
        }
        if (this.arguments.containsKey("teamName")) {
            bundle.putString("teamName", (String) this.arguments.get("teamName"));
        } else {
            bundle.putString("teamName", null);
        }
        if (this.arguments.containsKey("videoRewriteId")) {
            bundle.putString("videoRewriteId", (String) this.arguments.get("videoRewriteId"));
        } else {
            bundle.putString("videoRewriteId", null);
        }
        if (this.arguments.containsKey("dummyDetailInfo")) {
            bundle.putString("dummyDetailInfo", (String) this.arguments.get("dummyDetailInfo"));
        } else {
            bundle.putString("dummyDetailInfo", null);
        }
        return bundle;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Mirrors toBundle and sets explicit nulls for absent optional keys, so
        // fromSavedStateHandle sees every key as present.
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("rewriteId")) {
            savedStateHandle.set("rewriteId", (String) this.arguments.get("rewriteId"));
        }
        if (this.arguments.containsKey("organizationSeason")) {
            savedStateHandle.set("organizationSeason", (String) this.arguments.get("organizationSeason"));
        } else {
            savedStateHandle.set("organizationSeason", null);
        }
        if (this.arguments.containsKey("organizationWeek")) {
            savedStateHandle.set("organizationWeek", (String) this.arguments.get("organizationWeek"));
        } else {
            savedStateHandle.set("organizationWeek", null);
        }
        if (this.arguments.containsKey("teamName")) {
            savedStateHandle.set("teamName", (String) this.arguments.get("teamName"));
        } else {
            savedStateHandle.set("teamName", null);
        }
        if (this.arguments.containsKey("videoRewriteId")) {
            savedStateHandle.set("videoRewriteId", (String) this.arguments.get("videoRewriteId"));
        } else {
            savedStateHandle.set("videoRewriteId", null);
        }
        if (this.arguments.containsKey("dummyDetailInfo")) {
            savedStateHandle.set("dummyDetailInfo", (String) this.arguments.get("dummyDetailInfo"));
        } else {
            savedStateHandle.set("dummyDetailInfo", null);
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        // Absent and null values both print as null, so the text does not show which keys are
        // present.
        return "GoalsFragmentArgs{rewriteId=" + getRewriteId() + ", organizationSeason=" + getOrganizationSeason() + ", organizationWeek=" + getOrganizationWeek() + ", teamName=" + getTeamName() + ", videoRewriteId=" + getVideoRewriteId() + ", dummyDetailInfo=" + getDummyDetailInfo() + "}";
    }

    /**
     * Mutable staging area for GoalsFragmentArgs; build copies its map, so one builder can keep
     * changing and produce several independent instances.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies every entry, explicit nulls included, so build on an untouched copy gives an
         * object equal to the source.
         */
        public Builder(@NonNull GoalsFragmentArgs goalsFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(goalsFragmentArgs.arguments);
        }

        public Builder(@NonNull String str) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (str == null) {
                throw new IllegalArgumentException("Argument \"rewriteId\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("rewriteId", str);
        }

        @NonNull
        public GoalsFragmentArgs build() {
            // The private constructor copies this map, so later setter calls leave the returned
            // instance unchanged.
            return new GoalsFragmentArgs(this.arguments);
        }

        @Nullable
        public String getDummyDetailInfo() {
            return (String) this.arguments.get("dummyDetailInfo");
        }

        @Nullable
        public String getOrganizationSeason() {
            return (String) this.arguments.get("organizationSeason");
        }

        @Nullable
        public String getOrganizationWeek() {
            return (String) this.arguments.get("organizationWeek");
        }

        @NonNull
        public String getRewriteId() {
            return (String) this.arguments.get("rewriteId");
        }

        @Nullable
        public String getTeamName() {
            return (String) this.arguments.get("teamName");
        }

        @Nullable
        public String getVideoRewriteId() {
            return (String) this.arguments.get("videoRewriteId");
        }

        /**
         * Storing null still adds the key, which equals counts as present; the Builder has no way
         * to remove a key once set.
         */
        @NonNull
        public Builder setDummyDetailInfo(@Nullable String str) {
            this.arguments.put("dummyDetailInfo", str);
            return this;
        }

        @NonNull
        public Builder setOrganizationSeason(@Nullable String str) {
            this.arguments.put("organizationSeason", str);
            return this;
        }

        @NonNull
        public Builder setOrganizationWeek(@Nullable String str) {
            this.arguments.put("organizationWeek", str);
            return this;
        }

        @NonNull
        public Builder setRewriteId(@NonNull String str) {
            // Rejects null so getRewriteId, marked @NonNull, can never return null.
            if (str == null) {
                throw new IllegalArgumentException("Argument \"rewriteId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("rewriteId", str);
            return this;
        }

        @NonNull
        public Builder setTeamName(@Nullable String str) {
            this.arguments.put("teamName", str);
            return this;
        }

        @NonNull
        public Builder setVideoRewriteId(@Nullable String str) {
            this.arguments.put("videoRewriteId", str);
            return this;
        }
    }
}
