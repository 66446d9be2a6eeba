package com.ig.lightstreamer;

import androidx.annotation.NonNull;

/**
 * A listener called upon changes in the connection status.
 */
public interface ConnectionRawStatusListener {
    /**
     * Gets the server's status string as it arrives, before any mapping to Status.
     */
    void onStatusChanged(@NonNull String status);
}
