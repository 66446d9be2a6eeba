/*
 * Combines an account's site-type description with its funds-transfer restriction code into one
 * string. The site part comes from SiteTypeParser.describeAccount and the code from
 * FundsTransferRestrictionTypeParser, both built here over the same Resources.
 */
package com.ig.legacy.android.ui.framework.parser;

import android.content.res.Resources;

import com.ig.legacy.endpoint.dealingrest.account.detail.AccountNameAndType;

public class SiteTypeAndFundTransferRestrictionParser extends ResourceStringParser<AccountNameAndType> {

    private final SiteTypeParser siteTypeParser;
    private final FundsTransferRestrictionTypeParser fundsTransferRestrictionTypeParser;

    public SiteTypeAndFundTransferRestrictionParser(Resources resources) {
        super(resources);
        this.siteTypeParser = new SiteTypeParser(resources);
        this.fundsTransferRestrictionTypeParser = new FundsTransferRestrictionTypeParser(resources);
    }

    @Override
    public String parse(AccountNameAndType accountNameAndType) {
        // The input must be non-null. A missing site type leaves the site part empty.
        String result = "";

        if (accountNameAndType.getSiteType() != null) {
            result = siteTypeParser.describeAccount(accountNameAndType);
        }

        if (accountNameAndType.getFundsTransferRestrictionType() != null) {
            String transferRestriction = fundsTransferRestrictionTypeParser.parse(
                    accountNameAndType.getFundsTransferRestrictionType());
            // Only international and domestic restrictions append " - " and the code. So site text
            // "S" with INTERNATIONAL gives "S - INT", and no site type with DOMESTIC gives " -
            // DOM".
            switch (accountNameAndType.getFundsTransferRestrictionType()) {
                case INTERNATIONAL:
                case DOMESTIC:
                    result = String.format("%s - %s", result, transferRestriction);
                    break;
                default:
                    break;
            }
        }
        return result;
    }

}
