/*
 * Resolves the app's permission to its platform name through the mapper and compares the context's
 * self-permission check with PERMISSION_GRANTED. A permission the mapper cannot map throws
 * IllegalArgumentException instead of returning false.
 */
package com.ig.legacy.permissions.android;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.ig.legacy.permissions.core.Permission;

/**
 * Tells whether the app holds a permission.
 */
public class AndroidPermissionChecker {

    private final AndroidPermissionMapper mapper;

    public AndroidPermissionChecker(AndroidPermissionMapper mapper) {
        this.mapper = mapper;
    }

    public boolean isGranted(Context context, Permission permission) {
        return ContextCompat.checkSelfPermission(context, mapper.toAndroidPermission(permission)) == PackageManager.PERMISSION_GRANTED;
    }
}
