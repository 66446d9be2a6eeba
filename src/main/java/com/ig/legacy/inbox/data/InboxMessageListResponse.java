package com.ig.legacy.inbox.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the inbox list with the totals over the whole inbox.
 */
public class InboxMessageListResponse {

    @JsonProperty("messages")
    private List<InboxMessageResponse> inboxMessages = new ArrayList<>();
    @JsonProperty("totalFound")
    private int totalFound;
    @JsonProperty("unreadFound")
    private int unreadFound;

    public List<InboxMessageResponse> getInboxMessages() {
        return inboxMessages;
    }

    public int getTotalFound() {
        return totalFound;
    }

    public int getUnreadFound() {
        return unreadFound;
    }
}
