/*
 * Inbox list screen callbacks: loading indicator, messages with a more-to-load flag, and empty,
 * error or offline states.
 */
package com.ig.legacy.inbox.presentation;

import com.ig.legacy.inbox.model.InboxMessage;

import java.util.List;

public interface InboxMessageListView {

    void showLoading();

    void hideLoading();

    void showMessages(List<InboxMessage> messages, boolean hasMore);

    void showEmpty();

    void showError();

    void showNoConnection();
}
