/*
 * Maps WebsiteType to WebsiteTypeData and back with explicit switches, so it does not rely on
 * constant names matching. Unlike SiteMapper, it returns null for null and has no @Inject
 * constructor.
 */
package com.ig.legacy.myaccounts.client.model.mapper;

import com.ig.legacy.endpoint.dealingrest.authentication.login.WebsiteType;
import com.ig.legacy.mappers.Mapper;
import com.ig.legacy.myaccounts.client.model.network.WebsiteTypeData;

public class WebsiteTypeMapper implements Mapper<WebsiteType, WebsiteTypeData> {
    @Override
    public WebsiteType toModel(final WebsiteTypeData data) {
        if (data == null) return null;
        switch (data) {
            case CFD: return WebsiteType.CFD;
            case PHYSICAL: return WebsiteType.PHYSICAL;
            case SPREAD_BET: return WebsiteType.SPREAD_BET;
            case UNKNOWN: return WebsiteType.UNKNOWN;
            // All four WebsiteTypeData constants have cases, so this throws only if that enum
            // gains a constant not listed here.
            default: throw new IllegalArgumentException("Unsupported site network: " + data);
        }
    }

    @Override
    public WebsiteTypeData toData(final WebsiteType model) {
        if (model == null) return null;
        switch (model) {
            case CFD: return WebsiteTypeData.CFD;
            case PHYSICAL: return WebsiteTypeData.PHYSICAL;
            case SPREAD_BET: return WebsiteTypeData.SPREAD_BET;
            case UNKNOWN: return WebsiteTypeData.UNKNOWN;
            // Reached when WebsiteType has a constant other than these four.
            default: throw new IllegalArgumentException("Unsupported website type: " + model);
        }
    }
}
