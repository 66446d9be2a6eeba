package com.ig.legacy.inbox.model;

/**
 * The inbox calls; each blocks until the server answers and throws the network exceptions of
 * the gateway call executor on failure.
 */
public interface InboxNetworkGateway {

    InboxMessageList getInboxMessageList(int pageNumber, int pageSize);

    InboxMessageDetails getInboxMessageDetails(String messageId);

    InboxMessageReadTimeStamp markMessageAsRead(String messageId);

    InboxUnreadMessageCount getUnreadMessageCount();
}
