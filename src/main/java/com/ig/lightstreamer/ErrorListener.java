package com.ig.lightstreamer;

/**
 * A listener for errors thrown by the Streamer Server
 */
public interface ErrorListener {
    /**
     * Called with the message of server errors whose code is 1.
     */
    void onError(String message);
}
