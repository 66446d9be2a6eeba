/*
 * Single-method contract that reports a read timestamp as a boxed Long.
 */
package com.ig.legacy.inbox;

public interface InboxMessageDetailsListener {
    Long getReadTimeStamp();
}
