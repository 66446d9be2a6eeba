package com.ig.legacy.inbox.model;

/**
 * The calls of the message screen; marking a message as read and reading the unread count keep
 * the shared store up to date.
 */
public class InboxMessageDetailsService {

    private final InboxNetworkGateway gateway;
    private final InboxInMemoryStore store;

    public InboxMessageDetailsService(InboxNetworkGateway gateway, InboxInMemoryStore store) {
        this.gateway = gateway;
        this.store = store;
    }

    public InboxMessageDetails getMessageDetails(String messageId) {
        return gateway.getInboxMessageDetails(messageId);
    }

    public InboxMessageReadTimeStamp markAsRead(String messageId) {
        InboxMessageReadTimeStamp readTimeStamp = gateway.markMessageAsRead(messageId);
        store.markAsRead(messageId, readTimeStamp.getReadTimestamp());
        return readTimeStamp;
    }

    public InboxUnreadMessageCount getUnreadMessageCount() {
        InboxUnreadMessageCount count = gateway.getUnreadMessageCount();
        store.setUnreadMessageCount(count.getUnreadCount());
        return count;
    }
}
