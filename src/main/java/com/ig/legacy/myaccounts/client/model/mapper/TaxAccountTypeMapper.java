/*
 * Maps TaxAccountType to TaxAccountTypeData and back by constant name. A null input becomes the
 * other side's UNKNOWN, so TaxDataMapper can pass null fields through.
 */
package com.ig.legacy.myaccounts.client.model.mapper;

import com.ig.legacy.mappers.Mapper;
import com.ig.legacy.myaccounts.client.model.network.TaxAccountTypeData;
import com.ig.legacy.myaccounts.model.TaxAccountType;

import javax.inject.Inject;

public class TaxAccountTypeMapper implements Mapper<TaxAccountType, TaxAccountTypeData> {
    @Inject
    public TaxAccountTypeMapper() {

    }

    @Override
    public TaxAccountTypeData toData(TaxAccountType model) {
        if (model == null) {
            return TaxAccountTypeData.UNKNOWN;
        }
        // If TaxAccountType holds a name that TaxAccountTypeData lacks, valueOf throws
        // IllegalArgumentException; TaxAccountTypeData has only ISA and UNKNOWN.
        return TaxAccountTypeData.valueOf(model.name());
    }

    @Override
    public TaxAccountType toModel(TaxAccountTypeData data) {
        if (data == null) {
            return TaxAccountType.UNKNOWN;
        }
        return TaxAccountType.valueOf(data.name());
    }
}
