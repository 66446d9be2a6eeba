/*
 * Checks each permission, collects the platform names of those not yet granted, and either runs
 * the action at once or stores it and has the fragment ask for the missing ones. The fragment must
 * forward its onRequestPermissionsResult here, and the stored action runs only when every returned
 * result is granted.
 */
package com.ig.legacy.permissions.android;

import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import com.ig.legacy.permissions.core.Permission;
import com.ig.legacy.permissions.core.PermissionRequester;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs an action once the fragment holds the permissions it needs, asking the user for those it
 * lacks; the fragment passes its permission results back here.
 */
public class AndroidPermissionRequester implements PermissionRequester {

    static final int REQUEST_CODE = 4301;

    private final AndroidPermissionChecker checker;
    private final AndroidPermissionMapper mapper;
    /**
     * Must be set before request, which reads its context and asks it for the permissions.
     */
    private Fragment fragment;
    private Runnable pendingAction;

    public AndroidPermissionRequester(AndroidPermissionChecker checker, AndroidPermissionMapper mapper) {
        this.checker = checker;
        this.mapper = mapper;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void request(Runnable action, Permission[] permissions) {
        List<String> missing = new ArrayList<>();
        for (Permission permission : permissions) {
            if (!checker.isGranted(fragment.requireContext(), permission)) {
                missing.add(mapper.toAndroidPermission(permission));
            }
        }
        if (missing.isEmpty()) {
            action.run();
        } else {
            // Only one action is held, so a second request made while one is pending replaces it.
            pendingAction = action;
            fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pendingAction == null) {
            return;
        }
        Runnable action = pendingAction;
        // Cleared before the results are checked, so a denied or empty answer drops the action
        // instead of keeping it for a later callback.
        pendingAction = null;
        if (grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        action.run();
    }
}
