/*
 * Holds market metadata: a controlled risk flag, a timezone offset in whole hours and a base
 * currency. A package-private helper converts the offset to milliseconds.
 */
package com.ig.legacy.android.endpoint.dealingrest.market.detail;

import com.ig.legacy.data.deal.market.detail.model.CurrencyData;

import java.util.concurrent.TimeUnit;

public class MetaDataModel {
    private Boolean controlledRisk;
    private Integer timezoneOffset;
    private CurrencyData baseCurrency;

    public final CurrencyData getBaseCurrency() {
        return baseCurrency;
    }

    public final Integer getTimezoneOffset() {
        return timezoneOffset;
    }

    /**
     * Treats the offset as hours: 2 gives 7,200,000 and -5 gives -18,000,000. A null offset yields
     * 0, the same result as no offset.
     */
    final long getTimezoneOffsetInMillis() {
        return timezoneOffset != null ? TimeUnit.HOURS.toMillis(timezoneOffset) : 0;
    }

    public final Boolean isControlledRisk() {
        return controlledRisk;
    }

    public final void setBaseCurrency(CurrencyData baseCurrency) {
        this.baseCurrency = baseCurrency;
    }

    public final void setControlledRisk(Boolean controlledRisk) {
        this.controlledRisk = controlledRisk;
    }

    public void setTimezoneOffset(Integer timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
    }
}
