package com.ig.legacy.inbox.action;

import com.ig.legacy.inbox.model.InboxMessageList;
import com.ig.legacy.inbox.model.InboxMessageListService;

/**
 * Gives the messages loaded so far, loading the first page when none are.
 */
public class GetInboxMessageListInteractor extends BaseInboxInteractor<InboxMessageList> {

    private final InboxMessageListService listService;

    public GetInboxMessageListInteractor(InboxMessageListService listService) {
        this.listService = listService;
    }

    @Override
    protected InboxMessageList execute() {
        return listService.getMessages();
    }
}
