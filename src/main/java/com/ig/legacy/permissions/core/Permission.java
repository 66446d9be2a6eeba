/*
 * Lists the kinds of permission; EXTERNAL_STORAGE is the only constant.
 */
package com.ig.legacy.permissions.core;

public enum Permission {
    EXTERNAL_STORAGE;
}
