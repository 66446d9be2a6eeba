/*
 * Callbacks the set-default-account screen implements so a caller can toggle loading, close it,
 * and report success, a generic error or contact details.
 */
package com.ig.legacy.myaccounts.presentation;

import androidx.annotation.NonNull;

import com.ig.android.core.base.ContactDetailsProvider;

public interface SetDefaultAccountView {
    void close();
    void hideLoading();
    void showContactDetails(@NonNull ContactDetailsProvider contactDetailsProvider);
    void showGenericError();

    void showDefaultAccountChanged();
    void setLoadingEnabled(boolean enabled);
}
