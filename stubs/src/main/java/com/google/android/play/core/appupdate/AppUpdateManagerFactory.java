// Stand-in for Play Core's AppUpdateManagerFactory (Play Core is not served). Every create() hands
// out one shared manager that answers "no update" unless a test sets one with setUpdateAvailable.
// Starting the flow downloads the update at once (install status 11, "downloaded"); completing it
// installs it and leaves no update.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public final class AppUpdateManagerFactory {
    private static final StandInAppUpdateManager MANAGER = new StandInAppUpdateManager();

    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return MANAGER;
    }

    /** For tests: offers an update to the given version code. */
    public static void setUpdateAvailable(int availableVersionCode) {
        MANAGER.availableVersionCode = availableVersionCode;
        MANAGER.installStatus = 0;
    }

    /** For tests: back to "no update". */
    public static void reset() {
        MANAGER.availableVersionCode = 0;
        MANAGER.installStatus = 0;
        MANAGER.listeners.clear();
    }

    private static final class StandInAppUpdateManager implements AppUpdateManager {
        private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();
        private int availableVersionCode;
        private int installStatus;

        @Override
        public Task<AppUpdateInfo> getAppUpdateInfo() {
            int availability = availableVersionCode == 0 ? 1 : 2;
            return new Task<>(new AppUpdateInfo(availableVersionCode, availability, installStatus));
        }

        @Override
        public Task<Void> completeUpdate() {
            if (installStatus == 11) {
                availableVersionCode = 0;
                installStatus = 0;
            }
            return new Task<>(null);
        }

        @Override
        public void registerListener(InstallStateUpdatedListener listener) {
            listeners.add(listener);
        }

        @Override
        public void unregisterListener(InstallStateUpdatedListener listener) {
            listeners.remove(listener);
        }

        @Override
        public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode) {
            if (!appUpdateInfo.isUpdateTypeAllowed(appUpdateType)) {
                return false;
            }
            installStatus = 11;
            for (InstallStateUpdatedListener listener : new ArrayList<>(listeners)) {
                listener.onStateUpdate(new InstallState(installStatus));
            }
            return true;
        }
    }
}
