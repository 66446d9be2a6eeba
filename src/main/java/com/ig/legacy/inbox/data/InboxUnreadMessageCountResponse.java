package com.ig.legacy.inbox.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The number of unread messages of the current account.
 */
public class InboxUnreadMessageCountResponse {

    private final int unread;

    @JsonCreator
    public InboxUnreadMessageCountResponse(@JsonProperty("unread") int unread) {
        this.unread = unread;
    }

    public int getUnread() {
        return unread;
    }
}
