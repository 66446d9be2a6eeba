/*
 * Wraps a string resource in a minimal centred HTML page. For example, the text Error becomes
 * <html><body style="text-align: center;">Error</body></html>. The two literals around the closing
 * body tag join to a normal </body>, and the resource text is inserted as is, without HTML
 * escaping.
 */
package com.ig.legacy.inbox;

import android.content.res.Resources;

import androidx.annotation.StringRes;

import com.ig.legacy.inbox.presentation.HtmlFormatter;

import javax.inject.Inject;

public class InboxMessageDetailsHtmlErrorMessageFormatter implements HtmlFormatter {

    private final Resources resources;

    @Inject
    public InboxMessageDetailsHtmlErrorMessageFormatter(final Resources resources) {
        this.resources = resources;
    }

    @Override
    public String getString(@StringRes int stringResId) {
        return "<html>" + "<body style=\"text-align: center;\">" + resources.getString(stringResId) + "</body" + "></html>";
    }
}
