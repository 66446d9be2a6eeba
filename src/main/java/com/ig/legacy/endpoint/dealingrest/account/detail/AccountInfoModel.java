/*
 * Mutable holder for an account's figures, each kept as a String exactly as given, with no
 * parsing, rounding or checking. It can be created empty and filled through setters, or filled in
 * one step through the seven-argument constructor.
 */
package com.ig.legacy.endpoint.dealingrest.account.detail;

public class AccountInfoModel {
    /**
     * Every figure is text, so a caller that needs arithmetic must parse it and decide how to
     * treat null or non-numeric values.
     */
    private String openPositions;
    private String profitLoss;
    private String available;
    private String balance;
    private String deposit;
    /**
     * valueOfLiabilities and valueOfAssets have getters but no setters here, so only the full
     * constructor can give them a value.
     */
    private String valueOfLiabilities;
    private String valueOfAssets;

    /**
     * Leaves all seven fields null until setters are called.
     */
    public AccountInfoModel() {
    }

    /**
     * Arguments are stored in the order given; since all share one type, swapping two, such as
     * balance and deposit, still compiles.
     */
    public AccountInfoModel(final String openPositions, final String profitLoss, final String available,
                            final String balance, final String deposit,
                            final String valueOfLiabilities, final String valueOfAssets) {
        this.openPositions = openPositions;
        this.profitLoss = profitLoss;
        this.available = available;
        this.balance = balance;
        this.deposit = deposit;
        this.valueOfLiabilities = valueOfLiabilities;
        this.valueOfAssets = valueOfAssets;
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

    public String getOpenPositions() {
        return openPositions;
    }

    public String getProfitLoss() {
        return profitLoss;
    }

    public String getValueOfAssets() {
        return valueOfAssets;
    }

    public String getValueOfLiabilities() {
        return valueOfLiabilities;
    }

    public void setAvailable(final String available) {
        this.available = available;
    }

    public void setBalance(final String balance) {
        this.balance = balance;
    }

    public void setDeposit(final String deposit) {
        this.deposit = deposit;
    }

    public void setOpenPositions(final String openPositions) {
        this.openPositions = openPositions;
    }

    public void setProfitLoss(final String profitLoss) {
        this.profitLoss = profitLoss;
    }
}
