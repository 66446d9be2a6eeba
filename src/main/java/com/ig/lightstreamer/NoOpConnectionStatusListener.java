package com.ig.lightstreamer;

/**
 * Empty ConnectionStatusListener, so subclasses override only the callbacks they need.
 */
class NoOpConnectionStatusListener implements ConnectionStatusListener {
    @Override
    public void onConnecting() {
        // no op
    }

    @Override
    public void onConnected() {
        // no op

    }

    @Override
    public void onDisconnected() {
        // no op

    }
}
