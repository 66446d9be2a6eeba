package com.ig.legacy.android.endpoint.lightstreamer;

/**
 * Represents automation interface for objects which
 * manage subscriptions to a LightStreamer server.
 */
public interface LightstreamerBinding {

}
