/*
 * Supplies the message-list graph by asking the app-level component for its
 * InboxMessageListServiceLocator. It builds nothing itself, so the locator's lifetime is set by
 * the component.
 */
package com.ig.legacy.inbox.ioc;

import com.ig.legacy.di.GraphFactory;
import com.ig.legacy.di.LegacyAppComponent;

public class InboxMessageListGraphFactory implements GraphFactory<InboxMessageListServiceLocator> {

    @Override
    public InboxMessageListServiceLocator createGraph(LegacyAppComponent legacyAppComponent) {
        return legacyAppComponent.getInboxMessageListServiceLocator();
    }
}
