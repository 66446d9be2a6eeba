/*
 * Callbacks the presenter drives: a progress toggle, two email errors, a no-connection notice and
 * a titled message.
 */
package com.ig.legacy.passwordreset.core.presentation;

/**
 * The password reset screen.
 */
public interface PasswordResetView {
    void showProgress(boolean visible);

    void showEmailEmptyError();

    void showEmailInvalidError();

    void showNoConnection();

    void showMessage(String title, String message);
}
