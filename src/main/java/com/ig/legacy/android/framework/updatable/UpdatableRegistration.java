/*
 * Base class that publishes field values to updatables registered per enum key. Each key holds a
 * set, so registering the same updatable twice has no extra effect, and the set is removed once
 * emptied. update can be called from any thread: on the main thread it delivers at once, otherwise
 * it posts through MainThreadHandler, which must be initialised first. Keys implementing
 * UpdatableFields also push their current value to each new updatable.
 */
package com.ig.legacy.android.framework.updatable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ig.legacy.updatable.DisplaySettings;
import com.ig.legacy.updatable.Updatable;
import com.ig.legacy.utils.core.logs.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class UpdatableRegistration {
   private static final String tag = UpdatableRegistration.class.getSimpleName();
   /**
    * Kept out of Jackson mapping of subclasses.
    */
   @JsonIgnore
   private final Map<Enum<?>, Set<Updatable<?>>> listeners = new HashMap<>();

   private void notifyUpdatables(Set<Updatable<?>> updatables, Object fieldValue, DisplaySettings settings) {
      final Set<Updatable<?>> current;
      synchronized (this) {
         // Iterating a copy outside the lock lets an updatable register or unregister during its
         // update without a ConcurrentModificationException.
         current = new HashSet<Updatable<?>>(updatables);
      }
      try {
         for (Updatable<?> updatable : current) {
            this.applyUpdate(updatable, fieldValue, settings);
         }
      } catch (Exception ex) {
         Log.error(tag, "Unable To update exception", ex);
      }

   }

   // Delivers the field's current value, always on the main thread
   protected void publishField(final UpdatableFields fields, final Updatable<?> updatable) {
      if (Thread.currentThread().getId() == MainThreadHandler.getInstance().getThreadId()) {
         Object value = fields.valueFrom(this);
         this.applyUpdate(updatable, value, fields.settingsFor(this, value));
      } else {
         // Off the main thread the value is read when the posted run executes, not at
         // registration.
         MainThreadHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
               Object value = fields.valueFrom(UpdatableRegistration.this);
               UpdatableRegistration.this.applyUpdate(updatable, value, fields.settingsFor(UpdatableRegistration.this, value));
            }
         });
      }

   }

   protected final void notifyUpdatable(Updatable<?> updatable, Object value) {
      // Runs on the calling thread, with no settings and no lookup in the listener map.
      this.applyUpdate(updatable, value, null);
   }

   protected final void applyUpdate(Updatable updatable, Object value, DisplaySettings settings) {
      updatable.update(value, settings);
   }

   public synchronized void register(Enum<?> enumKey, Updatable<?> updatable) {
      Set<Updatable<?>> statusListeners = this.listeners.get(enumKey);
      if (statusListeners == null) {
         statusListeners = new HashSet<>();
         this.listeners.put(enumKey, statusListeners);
      }

      statusListeners.add(updatable);
      // This publish happens while the lock is held; on the main thread the updatable is updated
      // before register returns.
      if (enumKey instanceof UpdatableFields) {
         this.publishField((UpdatableFields)enumKey, updatable);
      }

   }

   public final void update(Enum<?> enumKey, Object fieldValue) {
      this.update(enumKey, fieldValue, null);
   }

   public final void update(final Enum<?> enumKey, final Object fieldValue, final DisplaySettings settings) {
      // The map is read under the lock, and the set is copied under the lock when it is iterated
      // here or in posted runs later, so register or unregister cannot change it meanwhile.
      final Set<Updatable<?>> updatables;
      synchronized (this) {
         updatables = this.listeners.get(enumKey);
      }
      // Values for a key with no updatables are dropped; nothing is kept for later registrants.
      if (updatables != null) {
         if (Thread.currentThread().getId() == MainThreadHandler.getInstance().getThreadId()) {
            this.notifyUpdatables(updatables, fieldValue, settings);
         } else {
            MainThreadHandler.getInstance().post(new Runnable() {
               @Override
               public void run() {
                  UpdatableRegistration.this.notifyUpdatables(updatables, fieldValue, settings);
               }
            });
         }

      }
   }

   @Deprecated
   public void clear() {
      // Drops every updatable for every key.
      this.listeners.clear();
   }

   public synchronized void unregister(Enum<?> enumKey, Updatable<?> updatable) {
      Set<Updatable<?>> statusListeners = this.listeners.get(enumKey);
      if (statusListeners != null) {
         statusListeners.remove(updatable);
         // Removing the empty set keeps hasUpdatables false for the key.
         if (statusListeners.isEmpty()) {
            this.listeners.remove(enumKey);
         }
      }

   }

   protected boolean hasUpdatables(Enum<?> enumKey) {
      Set<Updatable<?>> statusListeners = this.listeners.get(enumKey);
      return statusListeners != null && statusListeners.isEmpty() == false;
   }
}
