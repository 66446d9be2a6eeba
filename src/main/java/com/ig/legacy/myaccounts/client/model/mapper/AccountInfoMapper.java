/*
 * Copies the seven account-info values between AccountInfoModel and AccountInfoData in both
 * directions, by position and in the same order. A null input gives an object whose seven values
 * are all empty strings.
 */
package com.ig.legacy.myaccounts.client.model.mapper;

import com.ig.legacy.endpoint.dealingrest.account.detail.AccountInfoModel;
import com.ig.legacy.mappers.Mapper;
import com.ig.legacy.myaccounts.client.model.network.AccountInfoData;

import javax.inject.Inject;

public class AccountInfoMapper implements Mapper<AccountInfoModel, AccountInfoData> {
  @Inject
  public AccountInfoMapper() {
  }

  @Override
  public AccountInfoModel toModel(AccountInfoData data) {
    if (data == null) {
      return new AccountInfoModel("", "", "", "", "", "", "");
    }
    // The order is open positions, profit/loss, available, balance, deposit, liabilities, assets.
    // It must match both constructors, since the values are passed by position.
    return new AccountInfoModel(
        data.getOpenPositions(),
        data.getProfitLoss(),
        data.getAvailable(),
        data.getBalance(),
        data.getDeposit(),
        data.getValueOfLiabilities(),
        data.getValueOfAssets()
    );
  }

  @Override
  public AccountInfoData toData(AccountInfoModel model) {
    if (model == null) {
      return new AccountInfoData("", "", "", "", "", "", "");
    }
    return new AccountInfoData(
        model.getOpenPositions(),
        model.getProfitLoss(),
        model.getAvailable(),
        model.getBalance(),
        model.getDeposit(),
        model.getValueOfLiabilities(),
        model.getValueOfAssets()
    );
  }
}
