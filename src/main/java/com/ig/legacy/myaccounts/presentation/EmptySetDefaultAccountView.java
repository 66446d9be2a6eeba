/*
 * Package-private SetDefaultAccountView whose loading, contact-details, error, success and close
 * calls all return without effect, so a caller can drive it without anything appearing on screen.
 */
package com.ig.legacy.myaccounts.presentation;

import androidx.annotation.NonNull;

import com.ig.android.core.base.ContactDetailsProvider;

class EmptySetDefaultAccountView implements SetDefaultAccountView {
	@Override
	public void setLoadingEnabled(boolean value) {

	}

	@Override
	public void showContactDetails(@NonNull ContactDetailsProvider contactDetailsProvider) {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void close() {

	}

	@Override
	public void showGenericError() {

	}

	@Override
	public void showDefaultAccountChanged() {

	}
}
