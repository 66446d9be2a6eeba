/*
 * Mutable bean holding an account ID, currency, deal reference, epic, locale and a guaranteed-stop
 * flag. The getters serve the ConfirmContent interface, and the public setters let Jackson or
 * callers fill it.
 */
package com.ig.legacy.android.endpoint.confirm.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ig.legacy.android.endpoint.confirm.model.readonly.ConfirmContent;

public class ConfirmContentModel implements ConfirmContent {

    private String accountId;
    private String currency;
    private String dealReference;
    private String epic;
    private String locale;
    /**
     * Primitive flag, so it reads false when never set rather than null.
     */
    private boolean guaranteedStop;

    @Override
    public String getAccountId() {
        return accountId;
    }

    @Override
    public String getCurrency() {
        return currency;
    }

    @Override
    public String getDealReference() {
        return dealReference;
    }

    @Override
    public String getEpic() {
        return epic;
    }

    @Override
    public String getLocale() {
        return locale;
    }

    public boolean isGuaranteedStop() {
        return guaranteedStop;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Only this setter names its JSON property explicitly; the other properties bind through
     * Jackson's default bean naming, derived from the setter names.
     */
    @JsonProperty("dealReference")
    public void setDealReference(String dealReference) {
        this.dealReference = dealReference;
    }

    public void setEpic(String epic) {
        this.epic = epic;
    }

    public void setGuaranteedStop(boolean guaranteedStop) {
        this.guaranteedStop = guaranteedStop;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }
}
