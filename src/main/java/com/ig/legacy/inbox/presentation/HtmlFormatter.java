package com.ig.legacy.inbox.presentation;

import androidx.annotation.StringRes;

/**
 * Wraps a text resource in an HTML page for the message web view.
 */
public interface HtmlFormatter {

    String getString(@StringRes int stringResId);
}
