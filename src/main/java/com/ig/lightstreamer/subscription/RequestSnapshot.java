package com.ig.lightstreamer.subscription;

/**
 * Values for the Lightstreamer requested snapshot subscription option
 */
enum RequestSnapshot {
    /**
     * These lower-case strings are the values passed to setRequestedSnapshot.
     */
    YES("yes"), NO("no");

    private final String requestSnapshot;

    RequestSnapshot(final String requestSnapshot) {
        this.requestSnapshot = requestSnapshot;
    }


    @Override
    public String toString() {
        return requestSnapshot;
    }
}
