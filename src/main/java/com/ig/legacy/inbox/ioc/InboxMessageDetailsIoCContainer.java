/*
 * Contract for any holder that can hand out the message-details service locator.
 */
package com.ig.legacy.inbox.ioc;

public interface InboxMessageDetailsIoCContainer {

    InboxMessageDetailsServiceLocator getServiceLocator();
}
