/*
 * Messages listener whose inbox update callback does nothing at all.
 */
package com.ig.legacy.inbox;

class EmptyInboxMessagesListener implements InboxMessageListFragment.InboxMessagesListener {

    @Override
    public void onInboxUpdated() {
        // nothing to do
    }
}
