// Stand-in for Play Core's AppUpdateInfo (Play Core is not served): only the members the app calls.
// Availability 1 is "no update", 2 "update available"; install status 0 is "unknown", 11
// "downloaded".
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.AppUpdateType;

public final class AppUpdateInfo {
    private final int availableVersionCode;
    private final int updateAvailability;
    private final int installStatus;

    AppUpdateInfo(int availableVersionCode, int updateAvailability, int installStatus) {
        this.availableVersionCode = availableVersionCode;
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    public int availableVersionCode() {
        return availableVersionCode;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public int installStatus() {
        return installStatus;
    }

    /** Only flexible updates are offered by the stand-in, and only while one is available. */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return updateAvailability == 2 && appUpdateType == AppUpdateType.FLEXIBLE;
    }
}
