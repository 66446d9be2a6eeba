/*
 * Maps a product code to a localized account-group heading taken from Android string resources.
 */
package com.ig.legacy.myaccounts.model;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.ig.legacy.R;
import com.ig.legacy.myaccounts.presentation.ProductCodeToAccountTypeMapper;

import javax.inject.Inject;

public class AndroidProductCodeToAccountTypeMapper implements ProductCodeToAccountTypeMapper {

	private final Resources resources;

	@Inject
	AndroidProductCodeToAccountTypeMapper(Resources resources) {
		this.resources = resources;
	}

	/**
	 * The checks run in order and the first match wins, and most of them match substrings. A code
	 * containing both ISA and STK, such as ISASTK, maps to ISA accounts. IGFUTOPT and MTFTURBO
	 * must match exactly. Any other code falls through to other accounts.
	 */
	@Override
	public String map(@NonNull String productCode) {
		@StringRes final int resultId;
		if (productCode.contains("SB") || productCode.contains("CFD")) {
			resultId = R.string.spreadbetting_and_cfds_accounts;
		} else if (productCode.contains("ISA")) {
			resultId = R.string.isa_accounts;
		} else if (productCode.contains("STK")) {
			resultId = R.string.share_dealing_accounts;
		} else if (productCode.contains("SIPP")) {
			resultId = R.string.sipp_accounts;
		} else if (productCode.equals("IGFUTOPT")) {
			resultId = R.string.options;
		} else if (productCode.equals("MTFTURBO")) {
			resultId = R.string.turbos;
		} else {
			resultId = R.string.other_accounts;
		}
		return resources.getString(resultId);
	}
}
