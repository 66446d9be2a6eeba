/*
 * Do-nothing MyAccountsListView. Every navigation, dialog, list and progress call returns without
 * effect and without reading its arguments, so it can be passed wherever a list view is required
 * but nothing should change on screen.
 */
package com.ig.legacy.myaccounts.presentation;

import androidx.annotation.NonNull;

import com.ig.legacy.myaccounts.model.AccountDetailsInfo;
import com.ig.legacy.myaccounts.model.AccountDetailsModel;

import java.util.List;

class EmptyMyAccountsListView implements MyAccountsListView {
    @Override
    public void showSetDefaultAccount(@NonNull AccountDetailsInfo accountInfo) {

    }

    @Override
    public void showRenameAccount(@NonNull AccountDetailsModel account) {

    }

    @Override
    public void navigateToFunding() {

    }

    @Override
    public void navigateToAccount(@NonNull String accountId) {

    }

    @Override
    public void notifyNetworkAbsent() {

    }

    @Override
    public void removeErrorFragment() {

    }

    @Override
    public void scrollToPosition(int position) {

    }

    @Override
    public void refreshList() {

    }

    @Override
    public void showSuspendedAccountDialog(String accountId) {

    }

    @Override
    public void showUpgradeStatusBar() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showAccounts(@NonNull List<AccountDetailsInfo> accounts, boolean isListRefresh) {

    }

    @Override
    public void setProgressVisible(boolean visible) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void removeEmptyState() {

    }

    /**
     * This is the only method with a result, and it answers false, so anything checking this view
     * treats the list as non-empty.
     */
    @Override
    public boolean isListEmpty() {
        return false;
    }
}
