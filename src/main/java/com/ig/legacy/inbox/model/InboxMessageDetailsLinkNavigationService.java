/*
 * Chooses one of two injected link commands by the URL's prefix and runs it at once; the URL
 * passes through unchanged.
 */
package com.ig.legacy.inbox.model;

import com.ig.legacy.inbox.presentation.InboxMessageDetailsWeblinksNavigationCommand;

/**
 * Opens a link of a message: mail addresses in the mail app, everything else in the browser.
 */
public class InboxMessageDetailsLinkNavigationService {

    /**
     * Compared against the lowercased URL, so this value must stay lowercase.
     */
    private static final String MAILTO = "mailto:";

    private final InboxMessageDetailsWeblinksNavigationCommand mailAppNavigationCommand;
    private final InboxMessageDetailsWeblinksNavigationCommand browserNavigationCommand;

    public InboxMessageDetailsLinkNavigationService(InboxMessageDetailsWeblinksNavigationCommand mailAppNavigationCommand,
                                                    InboxMessageDetailsWeblinksNavigationCommand browserNavigationCommand) {
        this.mailAppNavigationCommand = mailAppNavigationCommand;
        this.browserNavigationCommand = browserNavigationCommand;
    }

    public void navigateTo(String url) {
        if (url.toLowerCase().startsWith(MAILTO)) {
            mailAppNavigationCommand.withUrl(url).execute();
        } else {
            browserNavigationCommand.withUrl(url).execute();
        }
    }
}
