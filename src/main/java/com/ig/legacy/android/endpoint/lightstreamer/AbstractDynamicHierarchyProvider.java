/*
 * Generic provider layer between BaseProvider and the list providers. It passes account info, the
 * data set identifier and the request state on to BaseProvider, and adds no state or behaviour of
 * its own.
 */
package com.ig.legacy.android.endpoint.lightstreamer;

import com.ig.android.core.base.BuildConfigWrapper;
import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.android.dataprovider.BaseProvider;
import com.ig.legacy.android.framework.RequestStateDatabase;

public abstract class AbstractDynamicHierarchyProvider<DATA_TYPE> extends BaseProvider<DATA_TYPE> {

    public AbstractDynamicHierarchyProvider(
            LegacyAccountInfoProvider accountInfoProvider,
            String dataSetIdentifier,
            RequestStateDatabase requestState, BuildConfigWrapper configWrapper) {
        super(accountInfoProvider, dataSetIdentifier, requestState);
    }
}
