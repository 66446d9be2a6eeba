/*
 * Holds one page of inbox messages along with two counts, all messages found and unread ones,
 * which the setters fill in and callers read back. The message list starts empty, not null, until
 * setInboxMessages replaces it.
 */
package com.ig.legacy.inbox.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of inbox messages with the totals the server counted over the whole inbox.
 */
public class InboxMessageList {

    private List<InboxMessage> inboxMessages = new ArrayList<>();
    private int totalFound;
    private int unreadFound;

    public List<InboxMessage> getInboxMessages() {
        return inboxMessages;
    }

    public void setInboxMessages(List<InboxMessage> inboxMessages) {
        this.inboxMessages = inboxMessages;
    }

    public int getTotalFound() {
        return totalFound;
    }

    public void setTotalFound(int totalFound) {
        this.totalFound = totalFound;
    }

    public int getUnreadFound() {
        return unreadFound;
    }

    public void setUnreadFound(int unreadFound) {
        this.unreadFound = unreadFound;
    }
}
