/*
 * Builds the navigation action from the main menu to the sub-menu screen. The action carries a
 * required array of sub-menu entries and an optional string key. It keeps both in a map and writes
 * them into a Bundle in getArguments. Equality and hashing are defined over the map entries plus
 * its fixed action id.
 */
package com.cyneria.ligtv.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.cyneria.ligtv.entity.viewEntity.SubMenuItemsItemViewEntity;

import java.util.Arrays;
import java.util.HashMap;

public class MainMenuFragmentDirections {
   private MainMenuFragmentDirections() {
   }

   @NonNull
   public static ActionMainMenuFragmentToSubMenuFragment actionMainMenuFragmentToSubMenuFragment(
      @NonNull SubMenuItemsItemViewEntity[] argSubMenuList
   ) {
      return new ActionMainMenuFragmentToSubMenuFragment(argSubMenuList);
   }

   public static class ActionMainMenuFragmentToSubMenuFragment implements NavDirections {
      /**
       * Holds argSubMenuList from construction on, while key is present only after setKey is
       * called.
       */
      private final HashMap arguments;

      private ActionMainMenuFragmentToSubMenuFragment(@NonNull SubMenuItemsItemViewEntity[] argSubMenuList) {
         this.arguments = new HashMap();
         if (argSubMenuList != null) {
            this.arguments.put("argSubMenuList", argSubMenuList);
         } else {
            throw new IllegalArgumentException("Argument \"argSubMenuList\" is marked as non-null but was passed a null value.");
         }
      }

      /**
       * Public entry to the private null-checking constructor. The int is ignored and only gives
       * this constructor a different signature.
       */
      public ActionMainMenuFragmentToSubMenuFragment(SubMenuItemsItemViewEntity[] argSubMenuList, int unused) {
         this(argSubMenuList);
      }

      @Override
      public boolean equals(Object object) {
         if (this == object) {
            return true;
         } else if (object != null && this.getClass() == object.getClass()) {
            ActionMainMenuFragmentToSubMenuFragment that = (ActionMainMenuFragmentToSubMenuFragment)object;

            if (this.arguments.containsKey("argSubMenuList") != that.arguments.containsKey("argSubMenuList")) {
               return false;
            } else if (this.getArgSubMenuList() != null ? !this.getArgSubMenuList().equals(that.getArgSubMenuList()) : that.getArgSubMenuList() != null) {
               return false;
            } else if (this.arguments.containsKey("key") != that.arguments.containsKey("key")) {
               return false;
            } else if (this.getKey() != null ? !this.getKey().equals(that.getKey()) : that.getKey() != null) {
               return false;
            } else {
               return this.getActionId() == that.getActionId();
            }
         } else {
            return false;
         }
      }

      @NonNull
      public SubMenuItemsItemViewEntity[] getArgSubMenuList() {
         return (SubMenuItemsItemViewEntity[])this.arguments.get("argSubMenuList");
      }

      @Override
      public int getActionId() {
         return 2131361863;
      }

      @Override
      @NonNull
      public Bundle getArguments() {
         // The array goes in as a parcelable array, and key is always written, as null when unset,
         // so the bundle holds both entries.
         Bundle bundle = new Bundle();
         if (this.arguments.containsKey("argSubMenuList")) {
            bundle.putParcelableArray("argSubMenuList", (SubMenuItemsItemViewEntity[])this.arguments.get("argSubMenuList"));
         }

         if (this.arguments.containsKey("key")) {
            bundle.putString("key", (String)this.arguments.get("key"));
         } else {
            bundle.putString("key", null);
         }

         return bundle;
      }

      @Nullable
      public String getKey() {
         return (String)this.arguments.get("key");
      }

      @Override
      public int hashCode() {
         // For example, with no key the result is ((31 + h) * 31 + 0) * 31 + actionId, where h is
         // Arrays.hashCode of the list.
         int listHash = 31 + Arrays.hashCode(this.getArgSubMenuList());
         int keyHash = this.getKey() != null ? this.getKey().hashCode() : 0;
         return ((listHash * 31 + keyHash) * 31) + this.getActionId();
      }

      @NonNull
      public ActionMainMenuFragmentToSubMenuFragment setArgSubMenuList(
         @NonNull SubMenuItemsItemViewEntity[] argSubMenuList
      ) {
         // Replaces the array in place and returns this action for chaining, rejecting null just
         // as the constructor does.
         if (argSubMenuList != null) {
            this.arguments.put("argSubMenuList", argSubMenuList);
            return this;
         } else {
            throw new IllegalArgumentException("Argument \"argSubMenuList\" is marked as non-null but was passed a null value.");
         }
      }

      @NonNull
      public ActionMainMenuFragmentToSubMenuFragment setKey(@Nullable String key) {
         this.arguments.put("key", key);
         return this;
      }

      @Override
      public String toString() {
         // The array prints with Java's default array toString, showing its type and identity hash
         // rather than its entries.
         return "ActionMainMenuFragmentToSubMenuFragment(actionId=" + this.getActionId() + "){argSubMenuList=" + this.getArgSubMenuList() + ", key=" + this.getKey() + "}";
      }
   }
}
