package com.ig.legacy.inbox.action;

import com.ig.legacy.inbox.model.InboxMessageList;
import com.ig.legacy.inbox.model.InboxMessageListService;

/**
 * Loads the list again from its first page (pull to refresh) or loads its next page.
 */
public class GetPullToRefreshAndLoadMoreInboxMessageListInteractor extends BaseInboxInteractor<InboxMessageList> {

    private final InboxMessageListService listService;
    private boolean refresh;

    public GetPullToRefreshAndLoadMoreInboxMessageListInteractor(InboxMessageListService listService) {
        this.listService = listService;
    }

    public GetPullToRefreshAndLoadMoreInboxMessageListInteractor setRefresh(boolean refresh) {
        this.refresh = refresh;
        return this;
    }

    @Override
    protected InboxMessageList execute() {
        return refresh ? listService.refresh() : listService.loadMore();
    }
}
