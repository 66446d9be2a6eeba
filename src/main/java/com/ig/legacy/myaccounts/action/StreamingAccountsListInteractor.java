/*
 * Loads the account list for a My Accounts tab and exposes it as a cached, connection-aware event
 * stream. observeAccounts records the tab and subscribes to the cache. The cache's source checks
 * once whether the account info reports active demo or live accounts for that tab. If it does, the
 * source fetches the client and maps its accounts to detail infos and then to list items;
 * otherwise it yields an empty list. refresh and showDemoAccountsAndRefresh clear the cache, and
 * isLoading reflects the status of the last event seen.
 */
package com.ig.legacy.myaccounts.action;

import androidx.annotation.NonNull;

import com.ig.android.core.base.connection.ConnectionAwareCachedRequest;
import com.ig.android.core.commons.request.Event;
import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.accounts.LegacyAccountInfo;
import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.di.scope.LegacyActivityScope;
import com.ig.legacy.myaccounts.client.model.Client;
import com.ig.legacy.myaccounts.model.AccountDetailsInfo;
import com.ig.legacy.myaccounts.model.AccountDetailsInfoMapper;
import com.ig.legacy.myaccounts.presentation.AccountDetailsInfoToListItemMapper;
import com.ig.legacy.myaccounts.presentation.MyAccountsTab;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Collections;
import java.util.List;

@LegacyActivityScope
public class StreamingAccountsListInteractor {

  private final MyAccountsGateway myAccountsGateway;
  private final AccountDetailsInfoMapper accountDetailsInfoMapper;
  private final LegacyAccountInfoProvider legacyAccountInfoProvider;
  private final AccountDetailsInfoToListItemMapper listItemMapper;
  private final ConnectionAwareCachedRequest<List<AccountDetailsInfo>> accountsCache;
  /**
   * Handed to every mapped account detail info, so startLoading and stopLoading push a loading
   * flag to all of them. As a BehaviorSubject, it replays the latest value to new subscribers.
   */
  private final BehaviorSubject<Boolean> loadingSubject = BehaviorSubject.create();
  /**
   * Updated only by events flowing through observeAccounts, and stays IDLE until the first one
   * arrives.
   */
  private Event.Status loadStatus = Event.Status.IDLE;
  /**
   * Read when the cache's source runs, not when it is built, so the tab from the latest
   * observeAccounts call decides which flag is checked.
   */
  private MyAccountsTab currentTab;

  public StreamingAccountsListInteractor(
      MyAccountsGateway myAccountsGateway,
      AccountDetailsInfoMapper accountDetailsInfoMapper,
      LegacyAccountInfoProvider legacyAccountInfoProvider,
      AccountDetailsInfoToListItemMapper listItemMapper,
      NetworkConnectionObserver networkConnectionObserver) {
    this.myAccountsGateway = myAccountsGateway;
    this.accountDetailsInfoMapper = accountDetailsInfoMapper;
    this.legacyAccountInfoProvider = legacyAccountInfoProvider;
    this.listItemMapper = listItemMapper;
    // The source Single is built here, before currentTab is set. This works because the tab is
    // only read when that Single runs.
    this.accountsCache = new ConnectionAwareCachedRequest<>(networkConnectionObserver, activeAccountsSource());
  }

  private Single<? extends List<AccountDetailsInfo>> accountsIfActive(boolean hasActiveAccounts) {
    // Skips the network call entirely when the tab has no active accounts.
    return hasActiveAccounts ? fetchAccounts() : Single.just(Collections.emptyList());
  }

  private Single<List<AccountDetailsInfo>> activeAccountsSource() {
    // take(1) followed by singleOrError uses only the current account info. If that stream
    // completes without emitting anything, the Single errors.
    return legacyAccountInfoProvider.observeAccountInfo().take(1L).singleOrError()
            .flatMap((Function<LegacyAccountInfo, SingleSource<? extends List<AccountDetailsInfo>>>) legacyAccountInfo ->
                    accountsIfActive(currentTab == MyAccountsTab.DEMO
                    ? legacyAccountInfo.getHasActiveDemoAccounts()
                    : legacyAccountInfo.getHasActiveLiveAccounts()));
  }

  private Single<List<AccountDetailsInfo>> fetchAccounts() {
    // Runs three steps in order: take the client's accounts, turn them into detail infos wired to
    // loadingSubject, then map those into list items.
    return myAccountsGateway.getClient().map(Client::getAccounts)
        .map(accounts -> accountDetailsInfoMapper.toAccountDetailsInfos(accounts, loadingSubject))
        .map(listItemMapper::mapToListItems);
  }

  public Observable<Event<List<AccountDetailsInfo>>> observeAccounts(@NonNull MyAccountsTab myAccountsTab) {
    currentTab = myAccountsTab;
    return accountsCache.observeEvents()
        .doOnNext((Consumer<Event<List<AccountDetailsInfo>>>) event -> loadStatus = event.getStatus());
  }

  public void refresh() {
    accountsCache.clearCache();
  }

  public void showDemoAccountsAndRefresh() {

    // The flag is set before the cache is cleared, so any reload that the clear triggers reads the
    // account info after the change.
    legacyAccountInfoProvider.setHasActiveDemoAccount(true);

    accountsCache.clearCache();
  }

  public void startLoading() {
    loadingSubject.onNext(true);
  }

  public void stopLoading() {
    loadingSubject.onNext(false);
  }

  public boolean isLoading() {
    // Only a LOADING status counts as loading; any other status returns false.
    return loadStatus == Event.Status.LOADING;
  }

}
