/*
 * Declares an interface with no methods, usable only as a type.
 */
package com.ig.legacy.permissions.core;

public interface PermissionRequester {}
