/*
 * Immutable wire form of an account's tax data: three subscription amounts and an account type.
 * Jackson binds it through the constructor using JSON keys equal to the field names. TaxDataMapper
 * converts it to and from the endpoint TaxData.
 */
package com.ig.legacy.myaccounts.client.model.network;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TaxDataNetwork {

    private final TaxSubscriptionData totalSubscriptionForTaxYear;
    private final TaxSubscriptionData alreadySubscribedInTaxYear;
    private final TaxSubscriptionData availableToSubscribe;
    private final TaxAccountTypeData type;

    /**
     * No value is checked here, so any property missing from the JSON leaves its field null.
     * TaxDataMapper then turns each null into its delegate's default.
     */
    public TaxDataNetwork(
            @JsonProperty("totalSubscriptionForTaxYear") TaxSubscriptionData totalSubscriptionForTaxYear,
            @JsonProperty("alreadySubscribedInTaxYear") TaxSubscriptionData alreadySubscribedInTaxYear,
            @JsonProperty("availableToSubscribe") TaxSubscriptionData availableToSubscribe,
            @JsonProperty("type") TaxAccountTypeData type) {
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

    public TaxAccountTypeData getType() {
        return type;
    }
}
