/*
 * The details service also updates the held copy of the message in the shared store. setMessageId
 * must be called before call.
 */
package com.ig.legacy.inbox.action;

import com.ig.legacy.inbox.model.InboxMessageDetailsService;
import com.ig.legacy.inbox.model.InboxMessageReadTimeStamp;

/**
 * Marks a message as read on the server and gives the time it recorded.
 */
public class GetInboxMessageReadTimeStampInteractor extends BaseInboxInteractor<InboxMessageReadTimeStamp> {

    private final InboxMessageDetailsService detailsService;
    /**
     * Null until setMessageId is called; the service receives it unchecked.
     */
    private String messageId;

    public GetInboxMessageReadTimeStampInteractor(InboxMessageDetailsService detailsService) {
        this.detailsService = detailsService;
    }

    public GetInboxMessageReadTimeStampInteractor setMessageId(String messageId) {
        this.messageId = messageId;
        return this;
    }

    @Override
    protected InboxMessageReadTimeStamp execute() {
        return detailsService.markAsRead(messageId);
    }
}
