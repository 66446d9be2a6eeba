/*
 * Do-nothing NoMyAccountsView. The error, registration, empty-state text, dialog, account-button
 * and progress calls all return without effect. Unlike the other empty views in this package it is
 * public, so code outside the package can use it too.
 */
package com.ig.legacy.myaccounts.presentation;

import androidx.annotation.NonNull;

import com.ig.android.core.base.tracking.RegistrationSource;

public class EmptyNoMyAccountsView implements NoMyAccountsView {
	@Override
	public void showError(@NonNull String text) {

	}

    @Override
    public void navigateToRegistration(RegistrationSource source) {

    }

    @Override
    public void setEmptyStateTitle(@NonNull String title) {

    }

    @Override
    public void setEmptyStateSubtitle(@NonNull String subtitle) {

    }

    @Override
    public void showNoInternetDialog() {

    }

    @Override
    public void showCreateDemoAccountDialog() {

    }

    @Override
    public void showLiveAccountsButton() {

    }

    @Override
    public void showDemoAccountsButton() {

    }

    @Override
	public void showProgress() {

	}

	@Override
	public void hideProgress() {

	}
}
