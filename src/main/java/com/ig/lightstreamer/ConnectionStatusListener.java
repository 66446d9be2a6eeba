package com.ig.lightstreamer;

/**
 * A listener called upon changes in the connection status.
 */
public interface ConnectionStatusListener {
    /**
     * Called when the connection status changes to {@link Status#CONNECTING}
     */
    void onConnecting();

    /**
     * Called when the connection status changes to {@link Status#CONNECTED}
     */
    void onConnected();

    /**
     * Called when the connection status changes to {@link Status#DISCONNECTED}
     */
    void onDisconnected();
}
