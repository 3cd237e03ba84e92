/*
 * Stores a fragment's navigation arguments in one map and converts them to and from a Bundle or a
 * SavedStateHandle. argSubMenuList is a required non-null array of SubMenuItemsItemViewEntity, and
 * key is an optional String that defaults to null. The from* factories check and fill the map, and
 * the to* methods copy it back out. Builder starts from an array or an existing instance, and
 * build copies its map into a new instance.
 */
package com.cyneria.ligtv.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.cyneria.ligtv.entity.viewEntity.SubMenuItemsItemViewEntity;

import java.util.Arrays;
import java.util.HashMap;

public class SubMenuFragmentArgs implements NavArgs {
  /**
   * Keys match the Bundle keys. containsKey reports "key" as present even when its value is null.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private SubMenuFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SubMenuFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SubMenuFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SubMenuFragmentArgs __result = new SubMenuFragmentArgs();
    // Sets the class loader before reading so the Parcelable items can be restored with this app's
    // classes.
    bundle.setClassLoader(SubMenuFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("argSubMenuList")) {
      SubMenuItemsItemViewEntity[] argSubMenuList;
      // getParcelableArray yields a Parcelable[], which cannot be cast to the subtype array.
      // Copying element by element into a new SubMenuItemsItemViewEntity[] produces the typed
      // array, and arraycopy throws ArrayStoreException if an element has another type.
      Parcelable[] __array = bundle.getParcelableArray("argSubMenuList");
      if (__array != null) {
        argSubMenuList = new SubMenuItemsItemViewEntity[__array.length];
        System.arraycopy(__array, 0, argSubMenuList, 0, __array.length);
      } else {
        argSubMenuList = null;
      }
      // An absent list and a present-but-null list both end in IllegalArgumentException, so a
      // returned instance always holds a non-null array.
      if (argSubMenuList == null) {
        throw new IllegalArgumentException("Argument \"argSubMenuList\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("argSubMenuList", argSubMenuList);
    } else {
      throw new IllegalArgumentException("Required argument \"argSubMenuList\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("key")) {
      String key;
      key = bundle.getString("key");
      __result.arguments.put("key", key);
    } else {
      // An absent key is stored as null, so getKey returns null and the key counts as present
      // afterwards.
      __result.arguments.put("key", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SubMenuFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SubMenuFragmentArgs __result = new SubMenuFragmentArgs();
    if (savedStateHandle.contains("argSubMenuList")) {
      SubMenuItemsItemViewEntity[] argSubMenuList;
      // The stored value is cast directly rather than copied. A value that is not a
      // SubMenuItemsItemViewEntity[] throws ClassCastException here.
      argSubMenuList = (SubMenuItemsItemViewEntity[]) savedStateHandle.get("argSubMenuList");
      if (argSubMenuList == null) {
        throw new IllegalArgumentException("Argument \"argSubMenuList\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("argSubMenuList", argSubMenuList);
    } else {
      throw new IllegalArgumentException("Required argument \"argSubMenuList\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("key")) {
      String key;
      key = (String) savedStateHandle.get("key");
      __result.arguments.put("key", key);
    } else {
      __result.arguments.put("key", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SubMenuItemsItemViewEntity[] getArgSubMenuList() {
    return (SubMenuItemsItemViewEntity[]) arguments.get("argSubMenuList");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getKey() {
    return (String) arguments.get("key");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every factory and builder path stores the array, so this check holds for any instance
    // created here.
    if (arguments.containsKey("argSubMenuList")) {
      SubMenuItemsItemViewEntity[] argSubMenuList = (SubMenuItemsItemViewEntity[]) arguments.get("argSubMenuList");
      __result.putParcelableArray("argSubMenuList", argSubMenuList);
    }
    if (arguments.containsKey("key")) {
      String key = (String) arguments.get("key");
      __result.putString("key", key);
    } else {
      // An explicit null is written, so the Bundle always contains "key" and fromBundle reads it
      // back as null.
      __result.putString("key", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("argSubMenuList")) {
      SubMenuItemsItemViewEntity[] argSubMenuList = (SubMenuItemsItemViewEntity[]) arguments.get("argSubMenuList");
      __result.set("argSubMenuList", argSubMenuList);
    }
    if (arguments.containsKey("key")) {
      String key = (String) arguments.get("key");
      __result.set("key", key);
    } else {
      __result.set("key", (String)null);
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
    SubMenuFragmentArgs that = (SubMenuFragmentArgs) object;
    if (arguments.containsKey("argSubMenuList") != that.arguments.containsKey("argSubMenuList")) {
      return false;
    }
    // Array equals is reference identity, so two instances holding different arrays with equal
    // contents do not compare equal.
    if (getArgSubMenuList() != null ? !getArgSubMenuList().equals(that.getArgSubMenuList()) : that.getArgSubMenuList() != null) {
      return false;
    }
    if (arguments.containsKey("key") != that.arguments.containsKey("key")) {
      return false;
    }
    if (getKey() != null ? !getKey().equals(that.getKey()) : that.getKey() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Arrays.hashCode combines the element hashes and gives 0 for a null array. With a null array
    // and a null key, the result is 31*(31*1+0)+0 = 961.
    result = 31 * result + Arrays.hashCode(getArgSubMenuList());
    result = 31 * result + (getKey() != null ? getKey().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    // The array is concatenated directly, so the output shows its type-and-identity text rather
    // than its items.
    return "SubMenuFragmentArgs{"
        + "argSubMenuList=" + getArgSubMenuList()
        + ", key=" + getKey()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull SubMenuFragmentArgs original) {
      // Copies the original's entries, including its non-null array and any key, so build can run
      // without further setters.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SubMenuItemsItemViewEntity[] argSubMenuList) {
      if (argSubMenuList == null) {
        throw new IllegalArgumentException("Argument \"argSubMenuList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("argSubMenuList", argSubMenuList);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SubMenuFragmentArgs build() {
      SubMenuFragmentArgs result = new SubMenuFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setArgSubMenuList(@NonNull SubMenuItemsItemViewEntity[] argSubMenuList) {
      if (argSubMenuList == null) {
        throw new IllegalArgumentException("Argument \"argSubMenuList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("argSubMenuList", argSubMenuList);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setKey(@Nullable String key) {
      // A null value is accepted and stored, which makes the key present with a null value.
      this.arguments.put("key", key);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SubMenuItemsItemViewEntity[] getArgSubMenuList() {
      return (SubMenuItemsItemViewEntity[]) arguments.get("argSubMenuList");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getKey() {
      return (String) arguments.get("key");
    }
  }
}
