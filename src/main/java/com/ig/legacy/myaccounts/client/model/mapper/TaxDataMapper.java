/*
 * Converts a whole tax record between the endpoint TaxData and the wire TaxDataNetwork. It hands
 * each field to one of two injected mappers: one for the three subscription amounts and one for
 * the account type. Nulls, whether a whole record or a single field, go through the delegates' own
 * null handling, so the defaults depend on which mappers are injected.
 */
package com.ig.legacy.myaccounts.client.model.mapper;

import androidx.annotation.NonNull;

import com.ig.legacy.endpoint.dealingrest.account.detail.TaxData;
import com.ig.legacy.endpoint.dealingrest.account.detail.TaxSubscriptionData;
import com.ig.legacy.mappers.Mapper;
import com.ig.legacy.myaccounts.client.model.network.TaxAccountTypeData;
import com.ig.legacy.myaccounts.client.model.network.TaxDataNetwork;
import com.ig.legacy.myaccounts.model.TaxAccountType;
import com.ig.utils.Validate;

import javax.inject.Inject;

public class TaxDataMapper implements Mapper<TaxData, TaxDataNetwork> {

    /**
     * Converts between the endpoint and network TaxSubscriptionData types, which share a simple
     * name and differ only by package.
     */
    private final Mapper<TaxSubscriptionData, com.ig.legacy.myaccounts.client.model.network.TaxSubscriptionData> subscriptionMapper;
    private final Mapper<TaxAccountType, TaxAccountTypeData> accountTypeMapper;

    @Inject
    public TaxDataMapper(@NonNull Mapper<TaxSubscriptionData, com.ig.legacy.myaccounts.client.model.network.TaxSubscriptionData> subscriptionMapper,
                         @NonNull Mapper<TaxAccountType, TaxAccountTypeData> accountTypeMapper) {
        // Each delegate is checked with Validate.notNull before it is stored, so the mapping
        // methods call both without null checks.
        Validate.notNull(subscriptionMapper);
        this.subscriptionMapper = subscriptionMapper;
        Validate.notNull(accountTypeMapper);
        this.accountTypeMapper = accountTypeMapper;
    }

    /**
     * Asks each delegate to convert null. With TaxSubscriptionMapper and TaxAccountTypeMapper,
     * this gives three subscriptions with an empty currency code and amount 0, plus UNKNOWN.
     */
    private TaxDataNetwork getDefaultData() {
        return new TaxDataNetwork(
                subscriptionMapper.toData(null),
                subscriptionMapper.toData(null),
                subscriptionMapper.toData(null),
                accountTypeMapper.toData(null)
        );
    }

    private TaxData getDefaultModel() {
        return new TaxData(
                subscriptionMapper.toModel(null),
                subscriptionMapper.toModel(null),
                subscriptionMapper.toModel(null),
                accountTypeMapper.toModel(null)
        );
    }

    @Override
    public TaxData toModel(TaxDataNetwork data) {
        if (data == null) {
            return getDefaultModel();
        }
        // Arguments follow the TaxDataNetwork order: total, already subscribed, available, type. A
        // null field inside non-null data, such as a missing availableToSubscribe, comes back as
        // the delegate's default.
        return new TaxData(
                subscriptionMapper.toModel(data.getTotalSubscriptionForTaxYear()),
                subscriptionMapper.toModel(data.getAlreadySubscribedInTaxYear()),
                subscriptionMapper.toModel(data.getAvailableToSubscribe()),
                accountTypeMapper.toModel(data.getType())
        );
    }

    @Override
    public TaxDataNetwork toData(TaxData model) {
        if (model == null) {
            return getDefaultData();
        }
        return new TaxDataNetwork(
                subscriptionMapper.toData(model.getTotalSubscriptionForTaxYear()),
                subscriptionMapper.toData(model.getAlreadySubscribedInTaxYear()),
                subscriptionMapper.toData(model.getAvailableToSubscribe()),
                accountTypeMapper.toData(model.getType())
        );
    }
}
