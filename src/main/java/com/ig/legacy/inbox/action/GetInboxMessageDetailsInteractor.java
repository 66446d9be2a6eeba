/*
 * Fetches the full content of one message through the details service. setMessageId must be called
 * before call, because execute passes the held id on as it is.
 */
package com.ig.legacy.inbox.action;

import com.ig.legacy.inbox.model.InboxMessageDetails;
import com.ig.legacy.inbox.model.InboxMessageDetailsService;

public class GetInboxMessageDetailsInteractor extends BaseInboxInteractor<InboxMessageDetails> {

    private final InboxMessageDetailsService detailsService;
    /**
     * Kept between calls, so a reused instance fetches the id set last.
     */
    private String messageId;

    public GetInboxMessageDetailsInteractor(InboxMessageDetailsService detailsService) {
        this.detailsService = detailsService;
    }

    public GetInboxMessageDetailsInteractor setMessageId(String messageId) {
        this.messageId = messageId;
        return this;
    }

    @Override
    protected InboxMessageDetails execute() {
        return detailsService.getMessageDetails(messageId);
    }
}
