/*
 * Read-only view that pairs a client type with an account details object. Apart from
 * getClientType, every getter asks the wrapped details object again on each call, and the tax type
 * getter also covers the case where no tax data is present.
 */
package com.ig.legacy.endpoint.dealingrest.account.detail;

import com.ig.legacy.endpoint.dealingrest.authentication.login.ClientType;
import com.ig.legacy.endpoint.dealingrest.authentication.login.WebsiteType;
import com.ig.legacy.myaccounts.model.AccountDetailsInterface;
import com.ig.legacy.myaccounts.model.FundsTransferRestrictionType;
import com.ig.legacy.myaccounts.model.TaxAccountType;

public class AccountNameAndType {

    private final ClientType clientType;
    private final AccountDetailsInterface accountDetails;

    /**
     * Neither argument is checked; a null accountDetails fails only when a delegating getter is
     * first called.
     */
    public AccountNameAndType(final ClientType clientType, final AccountDetailsInterface accountDetails) {
        this.clientType = clientType;
        this.accountDetails = accountDetails;
    }

    public String getAccountName() {
        return accountDetails.getAccountName();
    }

    public ClientType getClientType() {
        return clientType;
    }

    public FundsTransferRestrictionType getFundsTransferRestrictionType() {
        return accountDetails.getFundsTransferRestrictionType();
    }

    public String getProductCode() {
        return accountDetails.getProductCode();
    }

    public WebsiteType getSiteType() {
        return accountDetails.getSiteType();
    }

    public TaxAccountType getTaxAccountType() {
        // With no tax data the result is TaxAccountType.UNKNOWN, so a missing tax record does not
        // raise a NullPointerException here.
        final TaxData taxData = accountDetails.getTaxData();
        return taxData == null ? TaxAccountType.UNKNOWN : taxData.getType();
    }
}
