/*
 * Converts between the login WebsiteType enum and the network WebsiteTypeData enum by matching
 * constant names. A null on either side maps to that side's UNKNOWN constant.
 */
package com.ig.legacy.myaccounts.client.model.mapper;

import com.ig.legacy.endpoint.dealingrest.authentication.login.WebsiteType;
import com.ig.legacy.mappers.Mapper;
import com.ig.legacy.myaccounts.client.model.network.WebsiteTypeData;

import javax.inject.Inject;

public class SiteMapper implements Mapper<WebsiteType, WebsiteTypeData> {
    @Inject
    public SiteMapper() {
    }

    @Override
    public WebsiteType toModel(WebsiteTypeData data) {
        if (data == null) {
            return WebsiteType.UNKNOWN;
        }
        // valueOf throws IllegalArgumentException if WebsiteType has no constant spelled like the
        // incoming one.
        return WebsiteType.valueOf(data.name());
    }

    @Override
    public WebsiteTypeData toData(WebsiteType model) {
        if (model == null) {
            return WebsiteTypeData.UNKNOWN;
        }
        return WebsiteTypeData.valueOf(model.name());
    }
}
