/*
 * Converts one account between the domain model and the network data in both directions. The
 * preferred flag, currency code, name, id and product code are copied directly. Restriction,
 * status, info, tax and site each go through their own injected mapper. A null input gets a
 * default object whose nested parts are whatever each sub-mapper returns for null. The two
 * directions differ: only toModel puts the account id in place of an empty name.
 */
package com.ig.legacy.myaccounts.client.model.mapper;

import androidx.annotation.NonNull;

import com.ig.legacy.endpoint.dealingrest.account.detail.AccountInfoModel;
import com.ig.legacy.endpoint.dealingrest.account.detail.TaxData;
import com.ig.legacy.endpoint.dealingrest.authentication.login.WebsiteType;
import com.ig.legacy.mappers.Mapper;
import com.ig.legacy.myaccounts.client.model.network.AccountDetailsData;
import com.ig.legacy.myaccounts.client.model.network.AccountInfoData;
import com.ig.legacy.myaccounts.client.model.network.AccountStatusData;
import com.ig.legacy.myaccounts.client.model.network.FundsTransferRestrictionTypeData;
import com.ig.legacy.myaccounts.client.model.network.TaxDataNetwork;
import com.ig.legacy.myaccounts.client.model.network.WebsiteTypeData;
import com.ig.legacy.myaccounts.model.AccountDetailsModel;
import com.ig.legacy.myaccounts.model.AccountStatus;
import com.ig.legacy.myaccounts.model.FundsTransferRestrictionType;
import com.ig.utils.StringUtils;
import com.ig.utils.Validate;

import javax.inject.Inject;

public class AccountDetailsMapper implements Mapper<AccountDetailsModel, AccountDetailsData> {

  /**
   * All five sub-mappers are used in both directions and in the null defaults, so each must accept
   * null input itself.
   */
  @NonNull private final Mapper<FundsTransferRestrictionType, FundsTransferRestrictionTypeData> fundsTransferRestrictionMapper;
  @NonNull private final Mapper<AccountStatus, AccountStatusData> accountStatusMapper;
  @NonNull private final Mapper<AccountInfoModel, AccountInfoData> accountInfoMapper;
  @NonNull private final Mapper<TaxData, TaxDataNetwork> taxDataMapper;
  @NonNull private final Mapper<WebsiteType, WebsiteTypeData> websiteTypeMapper;

  @Inject
  public AccountDetailsMapper(
      @NonNull Mapper<FundsTransferRestrictionType, FundsTransferRestrictionTypeData> fundsTransferRestrictionMapper,
      @NonNull Mapper<AccountStatus, AccountStatusData> accountStatusMapper,
      @NonNull Mapper<AccountInfoModel, AccountInfoData> accountInfoMapper,
      @NonNull Mapper<TaxData, TaxDataNetwork> taxDataMapper,
      @NonNull Mapper<WebsiteType, WebsiteTypeData> websiteTypeMapper
    ) {
    this.fundsTransferRestrictionMapper = Validate.notNull(fundsTransferRestrictionMapper);
    this.accountStatusMapper = Validate.notNull(accountStatusMapper);
    this.accountInfoMapper = Validate.notNull(accountInfoMapper);
    this.taxDataMapper = Validate.notNull(taxDataMapper);
    this.websiteTypeMapper = Validate.notNull(websiteTypeMapper);
  }

  /**
   * Default values: preferred is false, currency, name and id are empty, nested parts come from
   * each mapper's null case, and product code is empty. Arguments are positional, so their order
   * must match the AccountDetailsData constructor.
   */
  private AccountDetailsData getDefaultData() {
    return new AccountDetailsData(
        false, "","","", fundsTransferRestrictionMapper.toData(null), accountStatusMapper.toData(null),
        accountInfoMapper.toData(null), taxDataMapper.toData(null), websiteTypeMapper.toData(null), "");
  }

  private AccountDetailsModel getDefaultModel() {
    return new AccountDetailsModel(
        false, "","","", fundsTransferRestrictionMapper.toModel(null), accountStatusMapper.toModel(null),
        accountInfoMapper.toModel(null), taxDataMapper.toModel(null), websiteTypeMapper.toModel(null), "");
  }

  @Override
  public AccountDetailsData toData(AccountDetailsModel model) {
    if (model == null) {
      return getDefaultData();
    }
    // Nested values go to the sub-mappers even when null, and each sub-mapper then yields its own
    // default, for example FundsTransferRestrictionTypeData.UNKNOWN when
    // FundsTransferRestrictionMapper is injected.
    return new AccountDetailsData(
        model.getPreferred(),
        model.getCurrencyIsoCode(),
        model.getAccountName(),
        model.getAccountId(),
        fundsTransferRestrictionMapper.toData(model.getFundsTransferRestrictionType()),
        accountStatusMapper.toData(model.getStatus()),
        accountInfoMapper.toData(model.getAccountInfo()),
        taxDataMapper.toData(model.getTaxData()),
        websiteTypeMapper.toData(model.getSiteType()),
        model.getProductCode()
    );
  }

  @Override
  public AccountDetailsModel toModel(AccountDetailsData data) {
    // A null data object yields a default model rather than null, so callers always receive an
    // AccountDetailsModel.
    if (data == null) {
      return getDefaultModel();
    }
    // Falls back to the account id when the account has no name
    AccountDetailsModel itemModel = new AccountDetailsModel(
        data.isPreferred(),
        data.getCurrencyIsoCode(),
        StringUtils.isNotEmpty(data.getAccountName()) ? data.getAccountName() : data.getAccountId(),
        data.getAccountId(),
        fundsTransferRestrictionMapper.toModel(data.getFundsTransferRestriction()),
        accountStatusMapper.toModel(data.getStatus()),
        accountInfoMapper.toModel(data.getInfo()),
        taxDataMapper.toModel(data.getTaxData()),
        websiteTypeMapper.toModel(data.getSite()),
        data.getProductCode()
    );
    // For example, data with name "" and id "ABC1" gives a model named "ABC1". toData then copies
    // that name back, so a round trip stores the id in the name field.
    return itemModel;
  }
}
