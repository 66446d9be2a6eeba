/*
 * Immutable bundle of three tax-year subscription figures and a tax account type, all set once in
 * the constructor and only read afterwards. Nothing here relates the three figures to one another;
 * any sum between them is up to whoever builds the object.
 */
package com.ig.legacy.endpoint.dealingrest.account.detail;

import com.ig.legacy.myaccounts.model.TaxAccountType;

public class TaxData {
    private final TaxSubscriptionData totalSubscriptionForTaxYear;
    private final TaxSubscriptionData alreadySubscribedInTaxYear;
    private final TaxSubscriptionData availableToSubscribe;
    private final TaxAccountType type;

    /**
     * Argument order is total, already subscribed, available, then type, and none is checked for
     * null.
     */
    public TaxData(final TaxSubscriptionData totalSubscriptionForTaxYear, final TaxSubscriptionData alreadySubscribedInTaxYear, final TaxSubscriptionData availableToSubscribe, final TaxAccountType type) {
        this.totalSubscriptionForTaxYear = totalSubscriptionForTaxYear;
        this.alreadySubscribedInTaxYear = alreadySubscribedInTaxYear;
        this.availableToSubscribe = availableToSubscribe;
        this.type = type;
    }

    public TaxSubscriptionData getAlreadySubscribedInTaxYear() {
        return alreadySubscribedInTaxYear;
    }

    public TaxSubscriptionData getAvailableToSubscribe() {
        return availableToSubscribe;
    }

    public TaxSubscriptionData getTotalSubscriptionForTaxYear() {
        return totalSubscriptionForTaxYear;
    }

    public TaxAccountType getType() {
        return type;
    }
}
