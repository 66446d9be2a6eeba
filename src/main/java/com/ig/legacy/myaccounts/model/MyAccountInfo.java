/*
 * An immutable set of an account's figures, all held as strings and built only through Builder.
 * build requires six fields (balance, deposit, profitLoss, available, equity and equityPct) and
 * leaves the other five optional; equals and hashCode rely on that split. Value equality matters
 * because the figures stream in AccountDetailsInfoMapper uses distinctUntilChanged, which compares
 * each value with the one before it using equals.
 */
package com.ig.legacy.myaccounts.model;

import androidx.annotation.Nullable;

public class MyAccountInfo {

    /**
     * Fallback for failed parsing; every field, accountValue included, is set to an empty string.
     */
    static MyAccountInfo EMPTY = MyAccountInfo.builder()
            .setBalance("")
            .setDeposit("")
            .setProfitLoss("")
            .setAvailable("")
            .setOpenPositions("")
            .setBookCost("")
            .setEquity("")
            .setEquityPct("")
            .setSoldOptionValue("")
            .setBoughtOptionValue("")
            .setAccountValue("")
            .build();

    /**
     * The six fields that build requires are never null in any instance, because the private
     * constructor is reached only from build. openPositions, bookCost, soldOptionValue,
     * boughtOptionValue and accountValue may be null.
     */
    private final String balance;
    private final String deposit;
    private final String profitLoss;
    private final String available;
    private final String openPositions;
    private final String bookCost;
    private final String equity;
    private final String equityPct;
    private final String soldOptionValue;
    private final String boughtOptionValue;
    private final String accountValue;

    /**
     * Copies the builder's values as they are; validation has already happened in build, which is
     * the only caller.
     */
    private MyAccountInfo(Builder builder) {
        balance = builder.balance;
        deposit = builder.deposit;
        profitLoss = builder.profitLoss;
        available = builder.available;
        openPositions = builder.openPositions;
        bookCost = builder.bookCost;
        equity = builder.equity;
        equityPct = builder.equityPct;
        soldOptionValue = builder.soldOptionValue;
        boughtOptionValue = builder.boughtOptionValue;
        accountValue = builder.accountValue;
    }

    /**
     * Each call returns a new, empty Builder with every field null; code outside the package has
     * to start here because the no-argument Builder constructor is package-private.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Copies every field, so build on the result yields an equal instance unless fields are changed.
     */
    Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Not required by build. Values parsed by AccountInfoSubscription never set it, so they hold
     * null here, while EMPTY holds an empty string.
     */
    public String getAccountValue() {
        return accountValue;
    }

    public String getAvailable() {
        return available;
    }

    public String getBalance() {
        return balance;
    }

    public @Nullable
    String getBookCost() {
        return bookCost;
    }

    public String getBoughtOptionValue() {
        return boughtOptionValue;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getEquity() {
        return equity;
    }

    public String getEquityPct() {
        return equityPct;
    }

    public @Nullable
    String getOpenPositions() {
        return openPositions;
    }

    public String getProfitLoss() {
        return profitLoss;
    }

    public String getSoldOptionValue() {
        return soldOptionValue;
    }

    /**
     * balance, deposit, profitLoss, available, equity and equityPct are compared
     * without null checks. The other five fields, accountValue included, are compared null-safely.
     */
    @Override
    public boolean equals(Object o) {
        // Identity is checked first, then the exact class, so an instance of a subclass never
        // equals a MyAccountInfo even when all fields match.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MyAccountInfo that = (MyAccountInfo) o;

        if (!balance.equals(that.balance)) return false;
        // Example: two instances that are identical except that accountValue is null in one and an
        // empty string in the other are not equal. So a parsed value whose fields are all empty
        // strings still differs from EMPTY.
        if (accountValue != null ? !accountValue.equals(that.accountValue) : that.accountValue != null)
            return false;
        if (!deposit.equals(that.deposit)) return false;
        if (!profitLoss.equals(that.profitLoss)) return false;
        if (!available.equals(that.available)) return false;
        if (openPositions != null ? !openPositions.equals(that.openPositions) : that.openPositions != null)
            return false;
        if (bookCost != null ? !bookCost.equals(that.bookCost) : that.bookCost != null) return false;
        if (!equity.equals(that.equity)) return false;
        if (!equityPct.equals(that.equityPct)) return false;
        if (soldOptionValue != null ? !soldOptionValue.equals(that.soldOptionValue) : that.soldOptionValue != null)
            return false;
        return boughtOptionValue != null ? boughtOptionValue.equals(that.boughtOptionValue) : that.boughtOptionValue == null;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier hash over the same eleven fields, in the same order as equals; a null
        // optional field adds 0, so equal instances always hash alike. Example: with accountValue
        // null, the second step is 31 times the balance hash, plus 0.
        int result = balance.hashCode();
        result = 31 * result + (accountValue != null ? accountValue.hashCode() : 0);
        result = 31 * result + deposit.hashCode();
        result = 31 * result + profitLoss.hashCode();
        result = 31 * result + available.hashCode();
        result = 31 * result + (openPositions != null ? openPositions.hashCode() : 0);
        result = 31 * result + (bookCost != null ? bookCost.hashCode() : 0);
        result = 31 * result + equity.hashCode();
        result = 31 * result + equityPct.hashCode();
        result = 31 * result + (soldOptionValue != null ? soldOptionValue.hashCode() : 0);
        result = 31 * result + (boughtOptionValue != null ? boughtOptionValue.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // A null optional field prints as 'null' inside the quotes.
        return "MyAccountInfo{" +
                "balance='" + balance + '\'' +
                ", deposit='" + deposit + '\'' +
                ", profitLoss='" + profitLoss + '\'' +
                ", available='" + available + '\'' +
                ", openPositions='" + openPositions + '\'' +
                ", bookCost='" + bookCost + '\'' +
                ", equity='" + equity + '\'' +
                ", equityPct='" + equityPct + '\'' +
                ", soldOptionValue='" + soldOptionValue + '\'' +
                ", boughtOptionValue='" + boughtOptionValue + '\'' +
                ", accountValue='" + accountValue + '\'' +
                '}';
    }

    /**
     * Mutable and unchecked until build; setters accept null and overwrite earlier values, so the
     * last call for a field wins.
     */
    public final static class Builder {
        private String deposit;
        private String profitLoss;
        private String available;
        private String openPositions;
        private String bookCost;
        private String equity;
        private String equityPct;
        private String soldOptionValue;
        private String boughtOptionValue;
        private String accountValue;
        private String balance;

        /**
         * Copies every field, as noted at toBuilder.
         */
        public Builder(MyAccountInfo myAccountInfo) {
            this.balance = myAccountInfo.balance;
            this.deposit = myAccountInfo.deposit;
            this.profitLoss = myAccountInfo.profitLoss;
            this.available = myAccountInfo.available;
            this.openPositions = myAccountInfo.openPositions;
            this.bookCost = myAccountInfo.bookCost;
            this.equity = myAccountInfo.equity;
            this.equityPct = myAccountInfo.equityPct;
            this.soldOptionValue = myAccountInfo.soldOptionValue;
            this.boughtOptionValue = myAccountInfo.boughtOptionValue;
            this.accountValue = myAccountInfo.accountValue;
        }

        Builder() {
        }

        public Builder setAccountValue(String accountValue) {
            this.accountValue = accountValue;
            return this;
        }

        /**
         * Collects every missing required field before failing, so one exception names them all.
         * Example: with only balance and deposit set, the message is "Missing required properties:
         * profitLoss available equity equityPct". The five optional fields are not checked and may
         * stay null.
         */
        public MyAccountInfo build() {
            String missing = "";

            if (this.balance == null) {
                missing += " balance";
            }
            if (this.deposit == null) {
                missing += " deposit";
            }
            if (this.profitLoss == null) {
                missing += " profitLoss";
            }
            if (this.available == null) {
                missing += " available";
            }
            if (this.equity == null) {
                missing += " equity";
            }
            if (this.equityPct == null) {
                missing += " equityPct";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new MyAccountInfo(this);
        }

        public Builder setAvailable(String value) {
            this.available = value;
            return this;
        }

        public Builder setBalance(String value) {
            this.balance = value;
            return this;
        }

        /**
         * Optional, like openPositions, soldOptionValue, boughtOptionValue and accountValue: build
         * accepts null here.
         */
        public Builder setBookCost(String value) {
            this.bookCost = value;
            return this;
        }

        public Builder setBoughtOptionValue(String value) {
            this.boughtOptionValue = value;
            return this;
        }

        public Builder setDeposit(String value) {
            this.deposit = value;
            return this;
        }

        public Builder setEquity(String value) {
            this.equity = value;
            return this;
        }

        public Builder setEquityPct(String value) {
            this.equityPct = value;
            return this;
        }

        public Builder setOpenPositions(String value) {
            this.openPositions = value;
            return this;
        }

        public Builder setProfitLoss(String value) {
            this.profitLoss = value;
            return this;
        }

        public Builder setSoldOptionValue(String value) {
            this.soldOptionValue = value;
            return this;
        }
    }
}
