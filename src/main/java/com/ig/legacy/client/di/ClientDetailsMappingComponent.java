/*
 * Marker interface for the mapping component; it declares no methods, so callers gain no bindings
 * through this type.
 */
package com.ig.legacy.client.di;

public interface ClientDetailsMappingComponent {
}
