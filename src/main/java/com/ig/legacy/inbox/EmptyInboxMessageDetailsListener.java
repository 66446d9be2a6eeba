/*
 * Listener that always reports -1 as the read timestamp.
 */
package com.ig.legacy.inbox;

class EmptyInboxMessageDetailsListener implements InboxMessageDetailsListener {

    @Override
    public Long getReadTimeStamp() {
        return -1L;
    }
}
