package com.ig.legacy.inbox;

import com.ig.android.core.base.ApplicationScope;
import com.ig.android.core.inbox.InboxInfo;
import com.ig.android.core.inbox.InboxInteractor;
import com.ig.legacy.accounts.LegacyAccountInfo;
import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.inbox.model.InboxInMemoryStore;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Keeps the inbox state of the current account: each time the account changes it asks the
 * server for the unread count. An inbox the server does not answer for is shown as disabled.
 */
@ApplicationScope
public class InboxInteractorImpl implements InboxInteractor {

    private final LegacyAccountInfoProvider accountInfoProvider;
    private final InboxInMemoryStore inMemoryStore;
    private final InboxApi api;

    @Inject
    public InboxInteractorImpl(LegacyAccountInfoProvider accountInfoProvider, InboxInMemoryStore inMemoryStore, InboxApi api) {
        this.accountInfoProvider = accountInfoProvider;
        this.inMemoryStore = inMemoryStore;
        this.api = api;
    }

    public Disposable initialise() {
        return accountInfoProvider.observeAccountInfo()
                .map(LegacyAccountInfo::getAccountId)
                .distinctUntilChanged()
                .switchMap(accountId -> {
                    inMemoryStore.clear();
                    return api.getUnreadMessageCount()
                            .subscribeOn(Schedulers.io())
                            .map(response -> new InboxInfo(true, response.getUnread()))
                            .onErrorReturnItem(new InboxInfo(false, 0))
                            .toObservable();
                })
                .subscribe(inMemoryStore::setInboxInfo, error -> inMemoryStore.setInboxInfo(new InboxInfo(false, 0)));
    }

    /**
     * Called when an inbox screen learned a newer unread count from the server.
     */
    public void updateUnreadMessageCount(int unreadMessageCount) {
        inMemoryStore.setUnreadMessageCount(unreadMessageCount);
    }

    @Override
    public Observable<InboxInfo> observeInboxInfo() {
        return inMemoryStore.observeInboxInfo();
    }
}
