/*
 * Copies a currency code and an amount between the endpoint and network TaxSubscriptionData
 * classes. The two share a name, so the network one is written fully qualified.
 */
package com.ig.legacy.myaccounts.client.model.mapper;

import com.ig.legacy.endpoint.dealingrest.account.detail.TaxSubscriptionData;
import com.ig.legacy.mappers.Mapper;

import javax.inject.Inject;

public class TaxSubscriptionMapper implements Mapper<TaxSubscriptionData, com.ig.legacy.myaccounts.client.model.network.TaxSubscriptionData> {
    @Inject
    public TaxSubscriptionMapper() {
    }

    @Override
    public TaxSubscriptionData toModel(com.ig.legacy.myaccounts.client.model.network.TaxSubscriptionData data) {
        if (data == null) {
            // A null input yields a fixed default with an empty currency code and amount 0, never
            // null; TaxDataMapper builds its defaults from this.
            return new TaxSubscriptionData("", 0d);
        }
        // getAmount unboxes the network Double, so the amount must be present whenever data is
        // non-null.
        return new TaxSubscriptionData(data.getCurrencyCode(), data.getAmount());
    }

    @Override
    public com.ig.legacy.myaccounts.client.model.network.TaxSubscriptionData toData(TaxSubscriptionData model) {
        if (model == null) {
            return new com.ig.legacy.myaccounts.client.model.network.TaxSubscriptionData("", 0d);
        }
        return new com.ig.legacy.myaccounts.client.model.network.TaxSubscriptionData(model.getCurrencyCode(), model.getAmount());
    }
}
