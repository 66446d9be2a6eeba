/*
 * Generic marker interface that declares no methods.
 */
package com.ig.legacy.android.framework.updatable;

public interface UpdatableProvider<UPDATEABLE_DATA> {
}
