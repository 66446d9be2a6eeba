/*
 * Loads one tab's accounts and drives a MyAccountsListView from the result. attachView stores the
 * view and subscribes to the interactor's stream for that tab. Loading flags toggle progress, each
 * data list leads to either the empty state or the accounts with an optional scroll and upgrade
 * bar, and errors show the error screen. detachView clears the subscription and swaps in a
 * placeholder view, so view is never null and later callbacks go to the placeholder. Row actions
 * come back as request and switch calls that route to dialogs or navigation.
 */
package com.ig.legacy.myaccounts.presentation;

import androidx.annotation.NonNull;

import com.ig.android.core.base.ContactDetailsProvider;
import com.ig.android.core.base.locale.LocaleProvider;
import com.ig.android.core.commons.request.RequestObserver;
import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.LegacyAccountsDevelopmentPreferences;
import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.myaccounts.action.StreamingAccountsListInteractor;
import com.ig.legacy.myaccounts.model.AccountDetailsInfo;
import com.ig.legacy.myaccounts.model.AccountStatus;
import com.ig.legacy.utils.core.logs.Log;
import com.ig.utils.Validate;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

public class MyAccountsPresenter {

    private final static String TAG = MyAccountsPresenter.class.getSimpleName();

    /**
     * view falls back to this placeholder before attach and after detach.
     */
    private final MyAccountsListView emptyView = new EmptyMyAccountsListView();
    private final LegacyAccountsDevelopmentPreferences developmentPreferences;
    private final StreamingAccountsListInteractor accountsInteractor;
    private final NetworkConnectionObserver connectionObserver;
    private final ContactDetailsProvider contactDetailsProvider;
    /**
     * Holds the account stream subscription; detachView clears it, and clear, unlike dispose,
     * leaves it usable for the next attach.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private final LegacyAccountInfoProvider accountInfoProvider;
    private MyAccountsListView view = emptyView;
    private final LocaleProvider localeProvider;

    @Inject
    MyAccountsPresenter(StreamingAccountsListInteractor streamingAccountsListInteractor,
                        NetworkConnectionObserver connectionObserver,
                        ContactDetailsProvider contactDetailsProvider,
                        LocaleProvider localeProvider,
                        LegacyAccountsDevelopmentPreferences developmentPreferences,
                        LegacyAccountInfoProvider accountInfoProvider) {
        this.accountsInteractor = streamingAccountsListInteractor;
        this.connectionObserver = connectionObserver;
        this.contactDetailsProvider = contactDetailsProvider;
        this.localeProvider = localeProvider;
        this.developmentPreferences = developmentPreferences;
        this.accountInfoProvider = accountInfoProvider;
    }

    /**
     * Runs after every data emission; only LIVE asks for the upgrade bar, matching the fragment,
     * which inflates that bar only for LIVE.
     */
    private void updateTabState(MyAccountsTab tab) {
        if (tab == MyAccountsTab.LIVE) {
            view.showUpgradeStatusBar();
        }
    }

    /**
     * The Boolean is passed on as handleAccounts' initialLoad; the fragment sends true only when
     * there is no saved state.
     */
    private void subscribeForAccounts(final MyAccountsTab accountsTab, Boolean configuredChange) {
        disposables.add(
                accountsInteractor
                        .observeAccounts(accountsTab)
                        .subscribeWith(RequestObserver.<List<AccountDetailsInfo>>builder()
                                .onLoading(accounts -> updateProgress(accounts))
                                .onData(accounts -> {
                                    handleAccounts(accounts, accountsTab, configuredChange);
                                    updateTabState(accountsTab);
                                })
                                .onError(throwable -> onAccountsError(throwable))
                                .build()));
    }

    private void onAccountsError(Throwable throwable) {
        view.showError();
        Log.error(TAG, "subscribeForAccounts error:" + throwable.getMessage(), throwable);
    }

    /**
     * An empty list while the interactor is still loading takes the else branch: empty and error
     * screens are removed and an empty list is shown, without the empty-state screen.
     */
    private void handleAccounts(List<AccountDetailsInfo> accounts, MyAccountsTab myAccountsTab, Boolean initialLoad) {
        if (accounts.isEmpty() && !accountsInteractor.isLoading()) {
            view.showEmptyState();
        } else {
            resetViewState();
            final boolean showUpgradeBar = shouldShowUpgradeBar(myAccountsTab, accounts);
            view.showAccounts(accounts, showUpgradeBar);
            if (initialLoad) {
                // indexOfFirst returns -1 when no account is expanded; for collapsed, expanded,
                // expanded it returns 1 and the list scrolls to row 1.
                final int position = CollectionsKt.indexOfFirst(accounts, AccountDetailsInfo::isExpanded);
                if (position > -1) {
                    view.scrollToPosition(position);
                }
            }
        }
    }

    /**
     * Loading true clears empty and error screens, then shows progress only if the list is empty;
     * loading false always hides progress, since the second test passes.
     */
    private void updateProgress(boolean accounts) {
        if (accounts) {
            resetViewState();
        }
        if (!accounts || view.isListEmpty()) {
            view.setProgressVisible(accounts);
        }
    }

    private boolean shouldShowUpgradeBar(MyAccountsTab myAccountsTab, List<AccountDetailsInfo> accounts) {
        // All four must hold: development mode on, LIVE tab, at least one account, and a client
        // that is not demo.
        return developmentPreferences.isDevelopmentModeEnabled()
                && MyAccountsTab.LIVE == myAccountsTab
                && !accounts.isEmpty()
                && !accountInfoProvider.getDemoClient();
    }

    private void resetViewState() {
        view.removeEmptyState();
        view.removeErrorFragment();
    }

    public void detachView() {
        // Clearing first stops emissions before the view is swapped back to the placeholder.
        disposables.clear();
        view = emptyView;
    }

    void requestSetDefault(@NonNull AccountDetailsInfo account) {
        view.showSetDefaultAccount(account);
    }

    /**
     * The view is stored before subscribing so the first emission already reaches it.
     */
    public void attachView(@NonNull MyAccountsListView viewActions, @NonNull MyAccountsTab accountsTab, Boolean configuredChange) {
        Validate.notNull(viewActions);
        view = viewActions;
        Validate.notNull(accountsTab);
        subscribeForAccounts(accountsTab, configuredChange);

        // The locale check isFxoOrFxc decides whether the view's refreshList runs on attach.
        if(localeProvider.isFxoOrFxc()){
            viewActions.refreshList();
        }
    }

    void requestFunding() {
        view.navigateToFunding();
    }

    void requestRename(@NonNull AccountDetailsInfo account) {
        view.showRenameAccount(account.getAccountDetails());
    }

    /**
     * Called when the pager hides the page; resumeStreaming restarts loading when it is shown.
     */
    void pauseStreaming() {
        accountsInteractor.stopLoading();
    }

    void switchAccount(AccountDetailsInfo account) {
        // A disabled account gets the support-number dialog even when offline; only an account
        // that is not disabled is checked for a connection before navigating.
        if (account.getAccountDetails().getStatus() == AccountStatus.DISABLED) {
            final String phoneNumber = contactDetailsProvider.getPrimarySupportPhoneNumber();
            view.showSuspendedAccountDialog(phoneNumber);
            return;
        }

        if (!connectionObserver.isConnected()) {
            view.notifyNetworkAbsent();
            return;
        }

        final String accountId = account.getAccountDetails().getAccountId();
        view.navigateToAccount(accountId);
    }

    void resumeStreaming() {
        accountsInteractor.startLoading();
    }
}
