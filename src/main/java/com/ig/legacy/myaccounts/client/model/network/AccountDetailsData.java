/*
 * Immutable holder for one account entry, read from JSON by Jackson through the annotated
 * constructor. There are no setters, so every property arrives through that constructor. Enum
 * properties use the network enums, and tax details nest a TaxDataNetwork. Nothing is validated,
 * so any reference property missing from the JSON stays null.
 */
package com.ig.legacy.myaccounts.client.model.network;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AccountDetailsData {
    private final FundsTransferRestrictionTypeData fundsTransferRestriction;
    private final String currencyIsoCode;
    private final String accountName;
    private final String accountId;
    /**
     * This field is primitive, so a missing "preferred" property binds to false under Jackson's
     * default handling, not to null.
     */
    private final boolean preferred;
    private final TaxDataNetwork taxData;
    private final AccountStatusData status;
    private final AccountInfoData info;
    private final WebsiteTypeData site;
    private final String productCode;

    public AccountDetailsData(
            @JsonProperty("preferred") boolean preferred,
            @JsonProperty("currencyIsoCode") String currencyIsoCode,
            @JsonProperty("accountName") String accountName,
            @JsonProperty("accountId") String accountId,
            @JsonProperty("fundsTransferRestrictionType") FundsTransferRestrictionTypeData fundsTransferRestriction,
            @JsonProperty("status") AccountStatusData status,
            @JsonProperty("accountInfo") AccountInfoData info,
            @JsonProperty("taxData") TaxDataNetwork taxData,
            @JsonProperty("siteType") WebsiteTypeData site,
            @JsonProperty("productCode") String productCode) {
        this.fundsTransferRestriction = fundsTransferRestriction;
        this.currencyIsoCode = currencyIsoCode;
        this.accountName = accountName;
        this.accountId = accountId;
        this.preferred = preferred;
        this.taxData = taxData;
        this.status = status;
        this.info = info;
        this.site = site;
        this.productCode = productCode;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getCurrencyIsoCode() {
        return currencyIsoCode;
    }

    public FundsTransferRestrictionTypeData getFundsTransferRestriction() {
        return fundsTransferRestriction;
    }

    public AccountInfoData getInfo() {
        return info;
    }

    public String getProductCode() {
        return productCode;
    }

    public WebsiteTypeData getSite() {
        return site;
    }

    public AccountStatusData getStatus() {
        return status;
    }

    public TaxDataNetwork getTaxData() {
        return taxData;
    }

    public boolean isPreferred() {
        return preferred;
    }
}
