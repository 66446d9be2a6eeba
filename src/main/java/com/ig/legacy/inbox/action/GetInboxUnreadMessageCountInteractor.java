/*
 * Reads the unread count through the details service, which also pushes the count into the store's
 * inbox info and marks the inbox enabled.
 */
package com.ig.legacy.inbox.action;

import com.ig.legacy.inbox.model.InboxMessageDetailsService;
import com.ig.legacy.inbox.model.InboxUnreadMessageCount;

public class GetInboxUnreadMessageCountInteractor extends BaseInboxInteractor<InboxUnreadMessageCount> {

    private final InboxMessageDetailsService detailsService;

    public GetInboxUnreadMessageCountInteractor(InboxMessageDetailsService detailsService) {
        this.detailsService = detailsService;
    }

    @Override
    protected InboxUnreadMessageCount execute() {
        return detailsService.getUnreadMessageCount();
    }
}
