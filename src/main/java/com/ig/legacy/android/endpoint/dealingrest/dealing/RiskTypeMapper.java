/*
 * Converts between RiskType and its code as a string, mapping null or unrecognised input to
 * UNKNOWN in both directions.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing;

import com.ig.legacy.mappers.Mapper;

public class RiskTypeMapper implements Mapper<RiskType, String> {

    @Override
    public RiskType toModel(String data) {
        if (data == null) {
            return RiskType.UNKNOWN;
        }

        switch (data) {
            case "1": return RiskType.NO_RISK;
            case "2": return RiskType.GUARANTEED_STOP;
        }
        return RiskType.UNKNOWN;
    }

    @Override
    public String toData(RiskType model) {

        // A null model is written as UNKNOWN's code, "-1", which toModel reads back as UNKNOWN
        // through its default branch.
        RiskType value = model == null ? RiskType.UNKNOWN : model;
        return value.getValue().toString();
    }
}
