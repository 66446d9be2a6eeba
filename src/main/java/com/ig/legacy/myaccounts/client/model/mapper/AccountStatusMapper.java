/*
 * Converts account status between the model and data enums by constant name; null becomes DISABLED
 * in either direction.
 */
package com.ig.legacy.myaccounts.client.model.mapper;

import com.ig.legacy.mappers.Mapper;
import com.ig.legacy.myaccounts.client.model.network.AccountStatusData;
import com.ig.legacy.myaccounts.model.AccountStatus;

import javax.inject.Inject;

public class AccountStatusMapper implements Mapper<AccountStatus, AccountStatusData> {
  @Inject
  public AccountStatusMapper() {
  }

  @Override
  public AccountStatusData toData(AccountStatus accountStatus) {
    if (accountStatus == null) {
      return AccountStatusData.DISABLED;
    }
    // Enum.valueOf throws IllegalArgumentException when the other enum has no constant of the same
    // name, so both enums must list matching names.
    return AccountStatusData.valueOf(accountStatus.name());
  }

  @Override
  public AccountStatus toModel(AccountStatusData accountStatusData) {
    if (accountStatusData == null) {
      return AccountStatus.DISABLED;
    }
    return AccountStatus.valueOf(accountStatusData.name());
  }
}
