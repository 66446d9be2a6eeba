/*
 * Package-private RenameAccountView whose dialog, loading, error and close calls all do nothing.
 */
package com.ig.legacy.myaccounts.presentation;

import androidx.annotation.NonNull;

class EmptyRenameAccountView implements RenameAccountView {
	@Override
	public void showRenameDialog(@NonNull String accountName) {

	}

	@Override
	public void setLoading(boolean value) {

	}

	@Override
	public void showRenameError() {

	}

	@Override
	public void close() {

	}
}
