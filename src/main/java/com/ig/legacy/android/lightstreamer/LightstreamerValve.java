package com.ig.legacy.android.lightstreamer;

/** Controls the flow of Lightstreamer data. */
public interface LightstreamerValve {

    /**
     * Starts Lightstreamer.
     */
    void start();

    /**
     * Stops Lightstreamer.
     */
    void stop();

    /**
     * Pauses Lightstreamer.
     */
    void pause();
}
