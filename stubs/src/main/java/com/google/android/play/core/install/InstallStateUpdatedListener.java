// Stand-in for Play Core's InstallStateUpdatedListener (Play Core is not served).
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
