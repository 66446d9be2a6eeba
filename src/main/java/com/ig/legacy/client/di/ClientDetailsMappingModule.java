/*
 * Dagger module that supplies the mappers between account or client network data and their models.
 * Two methods only rebind an injected concrete mapper to its generic Mapper type, while the others
 * build objects by hand. The bindings chain: provideTaxDataMapper feeds
 * provideAccountDetailsMapper, whose Mapper binding in turn feeds provideAccountDetailsListMapper.
 * No method carries a scope annotation, so each request runs the method again.
 */
package com.ig.legacy.client.di;

import com.ig.legacy.endpoint.dealingrest.authentication.login.ClientType;
import com.ig.legacy.mappers.ListMapper;
import com.ig.legacy.mappers.Mapper;
import com.ig.legacy.myaccounts.client.model.mapper.AccountDetailsMapper;
import com.ig.legacy.myaccounts.client.model.mapper.AccountInfoMapper;
import com.ig.legacy.myaccounts.client.model.mapper.AccountStatusMapper;
import com.ig.legacy.myaccounts.client.model.mapper.ClientDetailsMapper;
import com.ig.legacy.myaccounts.client.model.mapper.ClientTypeMapper;
import com.ig.legacy.myaccounts.client.model.mapper.FundsTransferRestrictionMapper;
import com.ig.legacy.myaccounts.client.model.mapper.SiteMapper;
import com.ig.legacy.myaccounts.client.model.mapper.TaxAccountTypeMapper;
import com.ig.legacy.myaccounts.client.model.mapper.TaxDataMapper;
import com.ig.legacy.myaccounts.client.model.mapper.TaxSubscriptionMapper;
import com.ig.legacy.myaccounts.client.model.network.AccountDetailsData;
import com.ig.legacy.myaccounts.client.model.network.ClientDetailsData;
import com.ig.legacy.myaccounts.client.model.network.ClientTypeData;
import com.ig.legacy.myaccounts.model.AccountDetailsModel;
import com.ig.legacy.myaccounts.model.ClientDetails;

import dagger.Provides;

@dagger.Module
public class ClientDetailsMappingModule {

    /**
     * Because the parameter is the generic Mapper type, Dagger satisfies it with the
     * AccountDetailsMapper from provideAccountDetailsMapper and wraps it in a new ListMapper.
     */
    @Provides
    ListMapper<AccountDetailsModel, AccountDetailsData> provideAccountDetailsListMapper(final Mapper<AccountDetailsModel, AccountDetailsData> accountDetailsAccountDetailsDataMapper) {
        return new ListMapper<>(accountDetailsAccountDetailsDataMapper);
    }

    /**
     * Returns the injected instance itself, so consumers asking for the Mapper interface get that
     * ClientDetailsMapper.
     */
    @Provides
    Mapper<ClientDetails, ClientDetailsData> provideClientDetailsMapper(final ClientDetailsMapper clientDetailsMapper) {
        return clientDetailsMapper;
    }

    @Provides
    Mapper<ClientType, ClientTypeData> provideClientTypeMapper(final ClientTypeMapper clientTypeMapper) {
        return clientTypeMapper;
    }

    /**
     * Arguments go to the AccountDetailsMapper constructor in this order; the TaxDataMapper here
     * comes from provideTaxDataMapper in this module.
     */
    @Provides
    Mapper<AccountDetailsModel, AccountDetailsData> provideAccountDetailsMapper(final FundsTransferRestrictionMapper fundsTransferRestrictionMapper,
                                                                                final AccountStatusMapper accountStatusMapper,
                                                                                final AccountInfoMapper accountInfoMapper,
                                                                                final TaxDataMapper taxDataMapper,
                                                                                final SiteMapper siteMapper) {
        return new AccountDetailsMapper(fundsTransferRestrictionMapper, accountStatusMapper, accountInfoMapper, taxDataMapper, siteMapper);
    }

    /**
     * Builds TaxDataMapper from its two parts here, so a new one is made whenever a TaxDataMapper
     * is requested.
     */
    @Provides
    TaxDataMapper provideTaxDataMapper(final TaxSubscriptionMapper taxSubscriptionMapper,
                                       final TaxAccountTypeMapper taxAccountTypeMapper) {
        return new TaxDataMapper(taxSubscriptionMapper, taxAccountTypeMapper);
    }
}
