/*
 * Read-only accessors for a confirmation's account, currency, deal reference, epic and locale.
 */
package com.ig.legacy.android.endpoint.confirm.model.readonly;

public interface ConfirmContent {

    String getAccountId();
    String getCurrency();
    String getDealReference();
    String getEpic();
    String getLocale();
}
