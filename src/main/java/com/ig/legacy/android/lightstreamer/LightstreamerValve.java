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
     * Subscribes or unsubscribes so the subscriptions match the current state.
     */
    void update();
}
