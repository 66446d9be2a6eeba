/*
 * Field keys that compute their own value and display settings from a registration.
 */
package com.ig.legacy.android.framework.updatable;

import com.ig.legacy.updatable.DisplaySettings;

public interface UpdatableFields<T extends UpdatableRegistration> {
   DisplaySettings settingsFor(T registration, Object value);

   Object valueFrom(T registration);
}
