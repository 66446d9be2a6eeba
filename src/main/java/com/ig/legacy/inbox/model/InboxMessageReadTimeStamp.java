package com.ig.legacy.inbox.model;

/**
 * When the server recorded a message as read, in milliseconds since the epoch.
 */
public class InboxMessageReadTimeStamp {

    private final long readTimestamp;

    public InboxMessageReadTimeStamp(long readTimestamp) {
        this.readTimestamp = readTimestamp;
    }

    public long getReadTimestamp() {
        return readTimestamp;
    }
}
