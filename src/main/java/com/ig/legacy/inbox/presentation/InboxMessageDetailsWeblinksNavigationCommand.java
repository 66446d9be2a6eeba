package com.ig.legacy.inbox.presentation;

import com.ig.legacy.navigation.NavigationCommand;

/**
 * Opens a link found in a message.
 */
public interface InboxMessageDetailsWeblinksNavigationCommand extends NavigationCommand {

    InboxMessageDetailsWeblinksNavigationCommand withUrl(String url);
}
