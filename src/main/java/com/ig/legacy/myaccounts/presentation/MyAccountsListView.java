/*
 * Contract the presenter uses to drive the accounts screen, plus notifyNetworkAbsent from
 * NetworkAbsenceNotifier. Every method is a command except isListEmpty, which the presenter
 * queries to decide whether to show progress.
 */
package com.ig.legacy.myaccounts.presentation;

import androidx.annotation.NonNull;

import com.ig.legacy.myaccounts.model.AccountDetailsInfo;
import com.ig.legacy.myaccounts.model.AccountDetailsModel;
import com.ig.legacy.system.network.NetworkAbsenceNotifier;

import java.util.List;

public interface MyAccountsListView extends NetworkAbsenceNotifier {

    void refreshList();

    void showEmptyState();

    void showError();

    void scrollToPosition(int position);

    void showSetDefaultAccount(@NonNull AccountDetailsInfo account);

    void showRenameAccount(@NonNull AccountDetailsModel accountDetails);

    /**
     * The flag comes from the presenter's shouldShowUpgradeBar check.
     */
    void showAccounts(@NonNull List<AccountDetailsInfo> accounts, boolean showUpgradePlanForLiveAccounts);

    void removeErrorFragment();

    void showUpgradeStatusBar();

    void setProgressVisible(boolean visible);

    void removeEmptyState();

    boolean isListEmpty();

    void navigateToFunding();

    void showSuspendedAccountDialog(String phoneNumber);

    void navigateToAccount(@NonNull String accountId);
}
