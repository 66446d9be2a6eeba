/*
 * Immutable pair of an account id and a new name for a rename; it rejects empty values at
 * construction and compares by both values.
 */
package com.ig.legacy.myaccounts.model;

import androidx.annotation.NonNull;

import com.ig.utils.StringUtils;

public class RenameAccountRequest {
	private final String accountId;
	private final String accountName;

	public RenameAccountRequest(@NonNull String accountId, @NonNull String accountName) {
		this.accountId = accountId;
		this.accountName = accountName;
		// The fields are assigned before this check, but a failing check throws, so no half-built
		// request reaches the caller.
		if (StringUtils.isEmpty(accountId) || StringUtils.isEmpty(accountName)) {
			throw new IllegalArgumentException("Filed can't be empty"+" accountId:"+accountId+",accountName:"+accountName);
		}
	}

	public String getAccountId() {
		return accountId;
	}

	public String getAccountName() {
		return accountName;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Compares exact classes, so an instance of a subclass never equals a plain request.
		if (obj == null || RenameAccountRequest.class != obj.getClass()) {
			return false;
		}
		RenameAccountRequest that = (RenameAccountRequest) obj;
		return accountId.equals(that.accountId) && accountName.equals(that.accountName);
	}

	@Override
	public int hashCode() {
		return 31 * accountId.hashCode() + accountName.hashCode();
	}
}
