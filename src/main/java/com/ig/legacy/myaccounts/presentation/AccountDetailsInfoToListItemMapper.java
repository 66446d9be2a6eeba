/*
 * Turns a flat list of accounts into a sectioned list. The accounts are sorted by the injected
 * comparator, and each run of accounts whose product code maps to the same type string is preceded
 * by a header entry that carries only that string as its title.
 */
package com.ig.legacy.myaccounts.presentation;

import androidx.annotation.NonNull;

import com.ig.legacy.myaccounts.model.AccountDetailsInfo;
import com.ig.utils.Validate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class AccountDetailsInfoToListItemMapper {
	private final ProductCodeToAccountTypeMapper productCodeMapper;
	private final Comparator<AccountDetailsInfo> comparator;

	@Inject
	AccountDetailsInfoToListItemMapper(ProductCodeToAccountTypeMapper productCodeMapper,
			Comparator<AccountDetailsInfo> comparator) {
		this.productCodeMapper = productCodeMapper;
		this.comparator = comparator;
	}

	private String resolveAccountType(AccountDetailsInfo accountInfo) {
		String productCode = accountInfo.getAccountDetails().getProductCode();
		return productCodeMapper.map(productCode);
	}

	private void addInfo(List<AccountDetailsInfo> groupedAccounts, AccountDetailsInfo accountInfo) {
		groupedAccounts.add(accountInfo.toBuilder().build());
	}

	private void addHeader(List<AccountDetailsInfo> groupedAccounts, String header) {
		groupedAccounts.add(new AccountDetailsInfo.Builder().setTitle(header).build());
	}

	public List<AccountDetailsInfo> mapToListItems(@NonNull List<AccountDetailsInfo> accounts) {
		Validate.notNull(accounts);

		// Sorts a copy, so the caller's list keeps its order; an empty input gives an empty
		// result.
		List<AccountDetailsInfo> sortedAccounts = new ArrayList<>(accounts);
		List<AccountDetailsInfo> groupedAccounts = new ArrayList<>();

		Collections.sort(sortedAccounts, comparator);

		// Starts empty, so the first account gets a header unless its type also maps to the empty
		// string.
		String previousAccountType = "";

		for (AccountDetailsInfo accountInfo : sortedAccounts) {
			String currentHeader = resolveAccountType(accountInfo);

			// A header is added whenever the type changes, not once per distinct type, so the
			// comparator must keep equal types together. Sorted types A, A, B, A give headers A, B
			// and then A again.
			if (!previousAccountType.equals(currentHeader)) {
				previousAccountType = currentHeader;
				addHeader(groupedAccounts, previousAccountType);
			}

			// Each account is added as a builder copy rather than the caller's instance.
			addInfo(groupedAccounts, accountInfo);
		}

		return groupedAccounts;
	}
}
