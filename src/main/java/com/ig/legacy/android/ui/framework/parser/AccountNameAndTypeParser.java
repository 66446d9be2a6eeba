/*
 * Formats an account's display label from its name, its site-type and funds-transfer text, and the
 * user's demo flag. The site text comes from a SiteTypeAndFundTransferRestrictionParser created
 * here over the same Resources. The client type picks which parts appear.
 */
package com.ig.legacy.android.ui.framework.parser;

import android.content.res.Resources;

import com.ig.legacy.R;
import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.endpoint.dealingrest.account.detail.AccountNameAndType;
import com.ig.utils.StringUtils;

import javax.inject.Inject;

public class AccountNameAndTypeParser extends ResourceStringParser<AccountNameAndType> {

    private final LegacyAccountInfoProvider accountInfoProvider;
    private final SiteTypeAndFundTransferRestrictionParser siteTypeAndFundTransferRestrictionParser;

    @Inject
    public AccountNameAndTypeParser(LegacyAccountInfoProvider accountInfoProvider, Resources resources) {
        super(resources);
        this.accountInfoProvider = accountInfoProvider;
        this.siteTypeAndFundTransferRestrictionParser = new SiteTypeAndFundTransferRestrictionParser(resources);
    }

    @Override
    public String parse(AccountNameAndType accountNameAndType) {
        // Null input yields an empty string. The site text below is computed for every client
        // type, even those that ignore it.
        if (accountNameAndType == null) return "";

        String accountName = accountNameAndType.getAccountName();
        String siteTypeAndTransferRestriction = siteTypeAndFundTransferRestrictionParser.parse(accountNameAndType);

        switch (accountNameAndType.getClientType()) {
            case CLIENT:
                // Client accounts need both a non-blank name and non-blank site text; otherwise
                // the method returns null rather than an empty string. Example: name "Main" with
                // site text "S - DOM" gives "Main (S - DOM)", or "Main (<demo label> - S - DOM)"
                // for a demo client.
                if (StringUtils.isNotBlank(accountNameAndType.getAccountName()) &&
                        StringUtils.isNotBlank(siteTypeAndTransferRestriction)) {

                    //demo accounts also show the demo label before the site type
                    if (accountInfoProvider.getDemoClient()) {
                        return String.format("%s (%s - %s)",
                                accountName,
                                getString(R.string.demo),
                                siteTypeAndTransferRestriction);
                    } else {
                        return String.format("%s (%s)", accountName,
                                siteTypeAndTransferRestriction);
                    }
                }
                return null;
            case MULTIFUND:
                // Multifund accounts show only the raw account name, with no site text.
                return accountName;
            default:
                // Any other client type shows only the site text.
                return siteTypeAndTransferRestriction;
        }
    }
}
