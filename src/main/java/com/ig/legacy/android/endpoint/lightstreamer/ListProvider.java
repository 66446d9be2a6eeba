/*
 * Adds an item count on top of the dynamic hierarchy provider, for data that is a list.
 */
package com.ig.legacy.android.endpoint.lightstreamer;

import com.ig.android.core.base.BuildConfigWrapper;
import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.android.framework.RequestStateDatabase;

import java.util.List;

public abstract class ListProvider<DATA_TYPE extends List<?>> extends AbstractDynamicHierarchyProvider<DATA_TYPE> {

    public ListProvider(
            LegacyAccountInfoProvider accountInfoProvider,
            String dataSetIdentifier,
            RequestStateDatabase requestState, BuildConfigWrapper configWrapper) {
        super(accountInfoProvider, dataSetIdentifier, requestState, configWrapper);
    }

    /**
     * Returns 0 while no data is loaded, so loops over the items run zero times instead of failing
     * on null.
     */
    public int getCount() {
        List value = getData();
        return value == null ? 0 : value.size();
    }
}
