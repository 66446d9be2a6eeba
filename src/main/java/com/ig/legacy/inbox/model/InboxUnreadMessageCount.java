package com.ig.legacy.inbox.model;

/**
 * How many messages of the inbox are unread.
 */
public class InboxUnreadMessageCount {

    private final int unreadCount;

    public InboxUnreadMessageCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
