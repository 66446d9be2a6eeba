/*
 * Immutable price-currency value that Jackson builds from JSON through the nested builder. The
 * builder prefix is empty, so setter names match the JSON property names. Callers either fill the
 * builder and call build, which copies the six builder fields into final fields, or take the
 * shared default from getDefault. Equality and hashing cover all six fields, so two instances
 * built from the same values match, and toString lists each of them.
 */
package com.ig.legacy.data.deal.market.detail.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.ig.legacy.core.deal.market.detail.model.CurrencyDataDetails;

import java.math.BigDecimal;

/**
 * Jackson creates a Builder, calls code, symbol, name and the other setters for each JSON property
 * present, then calls build. Properties absent from the JSON keep the builder defaults: null, or
 * false for isDefault.
 */
@JsonDeserialize(builder = CurrencyData.Builder.class)
public class CurrencyData implements CurrencyDataDetails {

    /**
     * Default instance with empty code and name and an exchange rate of one.
     */
    private static final CurrencyData defaultInstance =
            CurrencyData.builder()
                        .baseExchangeRate(BigDecimal.ONE)
                        .exchangeRate(BigDecimal.ONE.toPlainString())
                        .code("")
                        .name("")
                        .isDefault(false)
                        .build();

    /**
     * Price currency code.
     */
    private final String code;
    /**
     * Price currency symbol.
     */
    private final String symbol;
    /**
     * Exchange rate between this price currency and the base currency.
     */
    private final BigDecimal baseExchangeRate;
    /**
     * Exchange rate of this price currency.
     */
    private final String exchangeRate;
    /**
     * Price currency name.
     */
    private final String name;

    /**
     * Is this currency the default currency.
     */
    private final boolean isDefault;

    /**
     * Takes a snapshot of the builder's values, so later builder calls do not change an instance
     * already built.
     */
    private CurrencyData(final Builder builder) {
        code = builder.code;
        symbol = builder.symbol;
        baseExchangeRate = builder.baseExchangeRate;
        exchangeRate = builder.exchangeRate;
        name = builder.name;
        isDefault = builder.isDefault;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns the same instance on every call, so comparing against it by identity gives the same
     * answer as equals.
     */
    public static CurrencyData getDefault() {
        return defaultInstance;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CurrencyData)) {
            return false;
        }

        CurrencyData that = (CurrencyData) o;

        if (isDefault != that.isDefault) {
            return false;
        }
        // Each field check treats two nulls as equal and a null against a non-null as different.
        if (code != null ? !code.equals(that.code) : that.code != null) {
            return false;
        }
        if (symbol != null ? !symbol.equals(that.symbol) : that.symbol != null) {
            return false;
        }
        // BigDecimal.equals also compares scale, so rates of 1.0 and 1.00 make two otherwise equal
        // instances unequal.
        if (baseExchangeRate != null ? !baseExchangeRate.equals(that.baseExchangeRate)
                : that.baseExchangeRate != null) {
            return false;
        }
        if (exchangeRate != null ? !exchangeRate.equals(that.exchangeRate) : that.exchangeRate != null) {
            return false;
        }
        return name != null ? name.equals(that.name) : that.name == null;
    }

    @Override
    public final BigDecimal getBaseExchangeRate() {
        return baseExchangeRate;
    }

    @Override
    public final String getCode() {
        return code;
    }

    @Override
    public final String getExchangeRate() {
        return exchangeRate;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getSymbol() {
        return symbol;
    }

    @Override
    public int hashCode() {
        // Folds the same six fields as equals, in the same order, with each null counting as 0 and
        // isDefault as 1 or 0. With every field null and isDefault true, the result is 31 * 0 + 1
        // = 1.
        int result = (code != null ? code.hashCode() : 0);
        result = 31 * result + (symbol != null ? symbol.hashCode() : 0);
        result = 31 * result + (baseExchangeRate != null ? baseExchangeRate.hashCode() : 0);
        result = 31 * result + (exchangeRate != null ? exchangeRate.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (isDefault ? 1 : 0);
        return result;
    }

    @Override
    public boolean isDefault() {
        return isDefault;
    }

    @Override
    public String toString() {
        return "CurrencyDataModel{"
                + "code='" + code + '\''
                + ", symbol='" + symbol + '\''
                + ", baseExchangeRate=" + baseExchangeRate
                + ", exchangeRate='" + exchangeRate + '\''
                + ", name='" + name + '\''
                + ", isDefault=" + isDefault
                + '}';
    }

    /**
     * Mutable, single-use holder whose setters return the same builder so calls chain. The private
     * constructor leaves builder() as the way in for code outside this class.
     */
    @JsonPOJOBuilder(withPrefix = "")
    public static final class Builder {
        private String code;
        private String symbol;
        private BigDecimal baseExchangeRate;
        private String exchangeRate;
        private String name;
        private boolean isDefault;

        private Builder() {
        }

        public Builder baseExchangeRate(BigDecimal baseExchangeRate) {
            this.baseExchangeRate = baseExchangeRate;
            return this;
        }

        public CurrencyData build() {
            return new CurrencyData(this);
        }

        public Builder code(String code) {
            this.code = code;
            return this;
        }

        public Builder exchangeRate(String exchangeRate) {
            this.exchangeRate = exchangeRate;
            return this;
        }

        public Builder isDefault(boolean isDefault) {
            this.isDefault = isDefault;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder symbol(String symbol) {
            this.symbol = symbol;
            return this;
        }
    }
}
