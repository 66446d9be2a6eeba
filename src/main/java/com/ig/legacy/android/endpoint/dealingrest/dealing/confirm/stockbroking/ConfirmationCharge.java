/*
 * One labelled amount with its currency, all kept as strings exactly as received. Any numeric use
 * needs the caller to parse the value, and nothing ties the currency to the label.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking;

import java.io.Serializable;

public class ConfirmationCharge implements Serializable{
    private String currency;
    private String label;
    private String value;

    public String getCurrency() {
        return currency;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
