/*
 * Lists the operations the no-accounts presenter calls on its screen: empty-state text, one of two
 * create buttons, confirmation, registration, progress and error dialogs.
 */
package com.ig.legacy.myaccounts.presentation;

import androidx.annotation.NonNull;

import com.ig.android.core.base.tracking.RegistrationSource;

public interface NoMyAccountsView {
    void showCreateDemoAccountDialog();

    void navigateToRegistration(RegistrationSource source);

    void showError(@NonNull final String phoneNumber);

    void showProgress();

    void hideProgress();

    void setEmptyStateSubtitle(@NonNull final String empty_state_subtitle);

    void setEmptyStateTitle(@NonNull final String empty_state_title);

    void showNoInternetDialog();

    void showLiveAccountsButton();

    void showDemoAccountsButton();
}
