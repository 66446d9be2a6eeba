/*
 * Coordinates renaming an account between its view and the rename interactor. attach stores the
 * view, hides progress, subscribes to the interactor's results and optionally opens the dialog.
 * renameAccount starts a request whose outcome arrives on that subscription. Success refreshes the
 * accounts list, updates the session with the returned id and name, and closes the view.
 */
package com.ig.legacy.myaccounts.presentation;

import androidx.annotation.NonNull;

import com.ig.android.core.commons.request.RequestObserver;
import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.myaccounts.action.RenameAccountInteractor;
import com.ig.legacy.myaccounts.action.StreamingAccountsListInteractor;
import com.ig.utils.Validate;

import javax.inject.Inject;

public class RenameAccountPresenter {
    private final RenameAccountInteractor renameAccountInteractor;
    private final StreamingAccountsListInteractor streamingAccountsListInteractor;
    private final LegacyAccountInfoProvider legacyAccountInfoProvider;
    /**
     * Assigned only in subscribeRename, so attach must run before detach disposes it.
     */
    private RequestObserver<RenameAccountInteractor.Result> subscription;

    private final RenameAccountView emptyView = new EmptyRenameAccountView();
    private RenameAccountView view = emptyView;

    @Inject
    RenameAccountPresenter(
            final RenameAccountInteractor renameAccountInteractor,
            final StreamingAccountsListInteractor streamingAccountsListInteractor,
            final LegacyAccountInfoProvider legacyAccountInfoProvider
    ) {
        this.renameAccountInteractor = renameAccountInteractor;
        this.streamingAccountsListInteractor = streamingAccountsListInteractor;
        this.legacyAccountInfoProvider = legacyAccountInfoProvider;
    }

    private void subscribeRename() {
        // view::setLoading binds the view held at subscribe time, which is why attach assigns the
        // view first; the onData and onError lambdas read the field when they run.
        subscription = renameAccountInteractor.observeResults()
                .subscribeWith(RequestObserver.<RenameAccountInteractor.Result>builder()
                        .onLoading(view::setLoading)
                        .onData((r) -> {
                            streamingAccountsListInteractor.refresh();
                            legacyAccountInfoProvider.updateSession(r.getAccountId(), r.getName());
                            view.close();
                        })
                .onError((e) -> view.showRenameError())
                .build());
    }

    public void detach() {
        subscription.dispose();
        view = emptyView;
    }

    public void attach(@NonNull final RenameAccountView view, @NonNull final String accountNameText, final boolean showDialog) {
        Validate.notNull(view);
        this.view = view;
        // Starts with progress hidden before the stream reports any loading state.
        view.setLoading(false);

        subscribeRename();

        if (showDialog) {
            view.showRenameDialog(accountNameText);
        }
    }

    public void renameAccount(
            @NonNull final String newName,
            @NonNull final String accountId
    ) {
        // Only accountId is checked here; newName goes to the interactor as given.
        Validate.notNull(accountId);
        renameAccountInteractor.renameAccount(newName, accountId);
    }

    public void dismiss() {
        view.close();
    }
}
