/*
 * Carries account figures received as JSON, one string per figure, kept unparsed. Jackson builds
 * it through the annotated constructor, and callers read the values back through the getters.
 */
package com.ig.legacy.myaccounts.client.model.network;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The money figures of one account as the server sends them, each a decimal string.
 */
public class AccountInfoData {

    /**
     * All fields are final and set only by the constructor, so an instance never changes after
     * deserialization.
     */
    private final String openPositions;
    private final String profitLoss;
    private final String available;
    private final String balance;
    private final String deposit;
    private final String valueOfLiabilities;
    private final String valueOfAssets;

    /**
     * Each argument is bound to the JSON property named in its annotation. Renaming a parameter
     * therefore leaves the mapping alone, but changing an annotation value changes it. Under
     * Jackson's defaults, a property missing from the JSON arrives as null.
     */
    @JsonCreator
    public AccountInfoData(@JsonProperty("openPositions") String openPositions,
                           @JsonProperty("profitLoss") String profitLoss,
                           @JsonProperty("available") String available,
                           @JsonProperty("balance") String balance,
                           @JsonProperty("deposit") String deposit,
                           @JsonProperty("valueOfLiabilities") String valueOfLiabilities,
                           @JsonProperty("valueOfAssets") String valueOfAssets) {
        this.openPositions = openPositions;
        this.profitLoss = profitLoss;
        this.available = available;
        this.balance = balance;
        this.deposit = deposit;
        this.valueOfLiabilities = valueOfLiabilities;
        this.valueOfAssets = valueOfAssets;
    }

    public String getOpenPositions() {
        return openPositions;
    }

    public String getProfitLoss() {
        return profitLoss;
    }

    public String getAvailable() {
        return available;
    }

    public String getBalance() {
        return balance;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getValueOfLiabilities() {
        return valueOfLiabilities;
    }

    public String getValueOfAssets() {
        return valueOfAssets;
    }
}
