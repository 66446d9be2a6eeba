/*
 * Callbacks the rename presenter uses: open the dialog, toggle progress, show an error and close.
 */
package com.ig.legacy.myaccounts.presentation;

import androidx.annotation.NonNull;

public interface RenameAccountView {
    void showRenameDialog(@NonNull String accountNameText);

    void close();

    void setLoading(boolean loading);

    void showRenameError();
}
