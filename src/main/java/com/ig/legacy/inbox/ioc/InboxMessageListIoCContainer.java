/*
 * Contract for any holder that can hand out the message-list service locator.
 */
package com.ig.legacy.inbox.ioc;

public interface InboxMessageListIoCContainer {

    InboxMessageListServiceLocator getServiceLocator();
}
