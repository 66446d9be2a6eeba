/*
 * Supplies the message-details graph by asking the app-level component for its
 * InboxMessageDetailsServiceLocator. It builds nothing itself, so the locator's lifetime is
 * whatever the component provides.
 */
package com.ig.legacy.inbox.ioc;

import com.ig.legacy.di.GraphFactory;
import com.ig.legacy.di.LegacyAppComponent;

public class InboxMessageDetailsGraphFactory implements GraphFactory<InboxMessageDetailsServiceLocator> {

    @Override
    public InboxMessageDetailsServiceLocator createGraph(LegacyAppComponent legacyAppComponent) {
        return legacyAppComponent.getInboxMessageDetailsServiceLocator();
    }
}
