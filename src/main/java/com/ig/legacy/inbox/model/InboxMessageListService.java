/*
 * Serves the inbox list from an in-memory store. Pages of 20 are fetched from the network gateway
 * only when the store is empty, on refresh, or while the store says more messages remain. Each
 * fetched page goes to the store, and its unread count goes to the interactor. The list returned
 * is then built from the store's messages and total, not from the fetched page alone.
 */
package com.ig.legacy.inbox.model;

import com.ig.legacy.inbox.InboxInteractorImpl;

/**
 * Loads the inbox page by page into the shared store; every loaded page also updates the unread
 * count the app shell shows.
 */
public class InboxMessageListService {

    static final int PAGE_SIZE = 20;

    private final InboxNetworkGateway gateway;
    private final InboxInMemoryStore store;
    private final InboxInteractorImpl inboxInteractor;

    public InboxMessageListService(InboxNetworkGateway gateway, InboxInMemoryStore store, InboxInteractorImpl inboxInteractor) {
        this.gateway = gateway;
        this.store = store;
        this.inboxInteractor = inboxInteractor;
    }

    public InboxMessageList getMessages() {
        if (store.getMessages().isEmpty()) {
            return loadPage(1);
        }
        return current(store.getInboxInfo().getUnreadMessageCount());
    }

    public InboxMessageList refresh() {
        store.clear();
        return loadPage(1);
    }

    public InboxMessageList loadMore() {
        if (!store.hasMoreMessages()) {
            return current(store.getInboxInfo().getUnreadMessageCount());
        }
        // The next page number follows from how many messages are held: 40 messages give 40 / 20 +
        // 1 = page 3.
        return loadPage(store.getMessages().size() / PAGE_SIZE + 1);
    }

    private InboxMessageList loadPage(int pageNumber) {
        InboxMessageList page = gateway.getInboxMessageList(pageNumber, PAGE_SIZE);
        store.addMessages(page.getInboxMessages(), page.getTotalFound());
        inboxInteractor.updateUnreadMessageCount(page.getUnreadFound());
        return current(page.getUnreadFound());
    }

    /**
     * The unread figure comes from the caller: either the page just fetched or the store's inbox
     * info.
     */
    private InboxMessageList current(int unreadFound) {
        InboxMessageList list = new InboxMessageList();
        list.setInboxMessages(store.getMessages());
        list.setTotalFound(store.getTotalFound());
        list.setUnreadFound(unreadFound);
        return list;
    }
}
