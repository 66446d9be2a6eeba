/*
 * Callbacks the message detail presenter calls on its screen to reset state, show times, content
 * or errors, and toggle loading.
 */
package com.ig.legacy.inbox.presentation;

public interface InboxMessageDetailsView {

    void resetState();

    void updateConnectionStatus();

    void showSentTime(String dateText);

    void showReadTime(String dateText);

    void showMessage(String subject, String sanitisedHtml);

    void showErrorMessage(String sanitisedErrorMessage);

    void showError(String sanitisedErrorMessage);

    void showLoading();

    void hideLoading();
}
