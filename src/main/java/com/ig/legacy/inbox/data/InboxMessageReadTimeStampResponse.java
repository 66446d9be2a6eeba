/*
 * Jackson builds this one-value reply of the mark-as-read call; the gateway's read-time executor
 * maps it to InboxMessageReadTimeStamp.
 */
package com.ig.legacy.inbox.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The time the server recorded a message as read.
 */
public class InboxMessageReadTimeStampResponse {

    private final long readTimestamp;

    @JsonCreator
    public InboxMessageReadTimeStampResponse(@JsonProperty("readTimestamp") long readTimestamp) {
        this.readTimestamp = readTimestamp;
    }

    public long getReadTimestamp() {
        return readTimestamp;
    }
}
