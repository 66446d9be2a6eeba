/*
 * Converts the funds-transfer restriction between the model and data enums by constant name; a
 * null input maps to UNKNOWN on either side.
 */
package com.ig.legacy.myaccounts.client.model.mapper;

import com.ig.legacy.mappers.Mapper;
import com.ig.legacy.myaccounts.client.model.network.FundsTransferRestrictionTypeData;
import com.ig.legacy.myaccounts.model.FundsTransferRestrictionType;

import javax.inject.Inject;

public class FundsTransferRestrictionMapper implements Mapper<FundsTransferRestrictionType, FundsTransferRestrictionTypeData>  {
  @Inject
  public FundsTransferRestrictionMapper() {
  }

  @Override
  public FundsTransferRestrictionTypeData toData(FundsTransferRestrictionType model) {
    if (model == null) {
      return FundsTransferRestrictionTypeData.UNKNOWN;
    }
    // If a name exists in the model enum but not in the data enum, valueOf throws
    // IllegalArgumentException.
    return FundsTransferRestrictionTypeData.valueOf(model.name());
  }

  @Override
  public FundsTransferRestrictionType toModel(FundsTransferRestrictionTypeData data) {
    if (data == null) {
      return FundsTransferRestrictionType.UNKNOWN;
    }
    return FundsTransferRestrictionType.valueOf(data.name());
  }
}
