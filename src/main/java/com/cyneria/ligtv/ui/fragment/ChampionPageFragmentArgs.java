/*
 * Holds ChampionPageFragment's navigation arguments, a single string leagueName, and converts them
 * to and from a Bundle or SavedStateHandle. The readers fall back to "sampiyon" when the key is
 * absent and throw when the key is present but null. The writers fall back to the same default
 * when the map lacks the key. The Builder collects values in its own map, and build copies that
 * map into a new instance.
 */
package com.cyneria.ligtv.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ChampionPageFragmentArgs implements NavArgs {
   /**
    * Maps argument name to value, and the only key ever written is leagueName.
    */
   private final HashMap arguments;

   private ChampionPageFragmentArgs() {
      this.arguments = new HashMap<>();
   }

   /**
    * Public route from the Builder to the private copying constructor. The int is ignored and only
    * gives this constructor a different signature.
    */
   public ChampionPageFragmentArgs(HashMap map, int unused) {
      this(map);
   }

   /**
    * Copies the given map, so later Builder changes can't alter an instance that is already built.
    */
   private ChampionPageFragmentArgs(HashMap map) {
      this.arguments = new HashMap();
      this.arguments.putAll(map);
   }

   public static HashMap argumentsOf(ChampionPageFragmentArgs args) {
      return args.arguments;
   }

   @NonNull
   public static ChampionPageFragmentArgs fromBundle(@NonNull Bundle arguments) {
      ChampionPageFragmentArgs args = new ChampionPageFragmentArgs();
      arguments.setClassLoader(ChampionPageFragmentArgs.class.getClassLoader());
      // An absent key yields the default "sampiyon", but a key that is present and holds null
      // throws instead of defaulting.
      if (arguments.containsKey("leagueName")) {
         String leagueName = arguments.getString("leagueName");
         if (leagueName == null) {
            throw new IllegalArgumentException("Argument \"leagueName\" is marked as non-null but was passed a null value.");
         }

         args.arguments.put("leagueName", leagueName);
      } else {
         args.arguments.put("leagueName", "sampiyon");
      }

      return args;
   }

   @NonNull
   public static ChampionPageFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
      ChampionPageFragmentArgs args = new ChampionPageFragmentArgs();
      if (savedStateHandle.contains("leagueName")) {
         String leagueName = (String) savedStateHandle.get("leagueName");
         if (leagueName == null) {
            throw new IllegalArgumentException("Argument \"leagueName\" is marked as non-null but was passed a null value.");
         }

         args.arguments.put("leagueName", leagueName);
      } else {
         args.arguments.put("leagueName", "sampiyon");
      }

      return args;
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && this.getClass() == object.getClass()) {
         ChampionPageFragmentArgs that = (ChampionPageFragmentArgs)object;

         // First compares whether each side has the key, then compares the values with a null-safe
         // equals. Instances from fromBundle or fromSavedStateHandle always have the key.
         if (this.arguments.containsKey("leagueName") != that.arguments.containsKey("leagueName")) {
            return false;
         } else {
            return this.getLeagueName() != null ? this.getLeagueName().equals(that.getLeagueName()) : that.getLeagueName() == null;
         }
      } else {
         return false;
      }
   }

   @NonNull
   public String getLeagueName() {
      return (String) this.arguments.get("leagueName");
   }

   @Override
   public int hashCode() {
      // For example, leagueName "a" gives 31 + 97 = 128, and a missing value gives 31.
      return 31 + (this.getLeagueName() != null ? this.getLeagueName().hashCode() : 0);
   }

   @NonNull
   public Bundle toBundle() {
      Bundle bundle = new Bundle();
      // An instance built from an empty Builder has no entry, so getLeagueName returns null while
      // this bundle still receives "sampiyon".
      if (this.arguments.containsKey("leagueName")) {
         bundle.putString("leagueName", (String) this.arguments.get("leagueName"));
      } else {
         bundle.putString("leagueName", "sampiyon");
      }

      return bundle;
   }

   @NonNull
   public SavedStateHandle toSavedStateHandle() {
      SavedStateHandle handle = new SavedStateHandle();
      if (this.arguments.containsKey("leagueName")) {
         handle.set("leagueName", (String) this.arguments.get("leagueName"));
      } else {
         handle.set("leagueName", "sampiyon");
      }

      return handle;
   }

   @Override
   public String toString() {
      return "ChampionPageFragmentArgs{leagueName=" + this.getLeagueName() + "}";
   }

   /**
    * Mutable collector for building an instance. It starts either empty or seeded with a copy of
    * an existing instance's arguments.
    */
   public static final class Builder {
      private final HashMap arguments;

      public Builder(@NonNull ChampionPageFragmentArgs original) {
         this.arguments = new HashMap<>();
         this.arguments.putAll(ChampionPageFragmentArgs.argumentsOf(original));
      }

      public Builder() {
         this.arguments = new HashMap<>();
      }

      @NonNull
      public ChampionPageFragmentArgs build() {
         // Each call copies the current map, so one Builder can produce several independent
         // instances.
         return new ChampionPageFragmentArgs(this.arguments, 0);
      }

      @NonNull
      public String getLeagueName() {
         return (String) this.arguments.get("leagueName");
      }

      @NonNull
      public Builder setLeagueName(@NonNull String leagueName) {
         // Rejects null at runtime too, because the annotation alone does not stop callers from
         // passing null.
         if (leagueName == null) {
            throw new IllegalArgumentException("Argument \"leagueName\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("leagueName", leagueName);
            return this;
         }
      }
   }
}
