/*
 * Maps the app's permissions to manifest permission strings; EXTERNAL_STORAGE is the only value
 * mapped.
 */
package com.ig.legacy.permissions.android;

import android.Manifest;

import com.ig.legacy.permissions.core.Permission;

/**
 * Maps the app's permissions to the platform's permission names.
 */
public class AndroidPermissionMapper {

    public String toAndroidPermission(Permission permission) {
        // A null permission throws NullPointerException here, as any switch on a null enum does.
        switch (permission) {
            case EXTERNAL_STORAGE:
                return Manifest.permission.WRITE_EXTERNAL_STORAGE;
            default:
                throw new IllegalArgumentException("Unknown permission: " + permission);
        }
    }
}
