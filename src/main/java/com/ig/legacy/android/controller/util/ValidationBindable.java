/*
 * Adds only an enum-bound type parameter to Bindable and declares no methods.
 */
package com.ig.legacy.android.controller.util;

public interface ValidationBindable<T extends Enum<T>> extends Bindable {
}
