/*
 * Runs the set-default request for one view. attach stores the view, hides progress and subscribes
 * to the interactor's results. setDefaultAccount either shows support contact details for a
 * suspended account or sends the request. A result refreshes the accounts list and shows the
 * success dialog, and an error shows the generic message. detach disposes the subscription and
 * restores the placeholder view.
 */
package com.ig.legacy.myaccounts.presentation;

import androidx.annotation.NonNull;

import com.ig.android.core.base.ContactDetailsProvider;
import com.ig.android.core.commons.request.RequestObserver;
import com.ig.legacy.myaccounts.action.SetDefaultAccountInteractor;
import com.ig.legacy.myaccounts.action.StreamingAccountsListInteractor;
import com.ig.utils.Validate;

import javax.inject.Inject;

public class SetDefaultAccountPresenter {
    private final SetDefaultAccountInteractor setDefaultAccountInteractor;
    private final StreamingAccountsListInteractor streamingAccountsListInteractor;
    private final ContactDetailsProvider contactDetailsProvider;
    /**
     * Set only by subscribeSetDefault, so attach must come before detach.
     */
    private RequestObserver<Boolean> subscription;

    private final EmptySetDefaultAccountView emptyView = new EmptySetDefaultAccountView();

    private SetDefaultAccountView view = emptyView;

    @Inject
    SetDefaultAccountPresenter(
            final SetDefaultAccountInteractor setDefaultAccountInteractor,
            final StreamingAccountsListInteractor streamingAccountsListInteractor,
            final ContactDetailsProvider contactDetailsProvider
    ) {
        this.setDefaultAccountInteractor = setDefaultAccountInteractor;
        this.streamingAccountsListInteractor = streamingAccountsListInteractor;
        this.contactDetailsProvider = contactDetailsProvider;
    }

    private void subscribeSetDefault() {
        // view::setLoadingEnabled captures the view assigned just before in attach; the onData and
        // onError lambdas read the field each time they run.
        subscription = setDefaultAccountInteractor.observeResults()
                .subscribeWith(RequestObserver.<Boolean>builder()
                        .onLoading(view::setLoadingEnabled)
                        .onData((success) -> {
                                    streamingAccountsListInteractor.refresh();
                                    view.showDefaultAccountChanged();
                                }
                        )
                        .onError((e) -> view.showGenericError())
                        .build()
                );
    }

    public void detach() {
        subscription.dispose();
        view = emptyView;
    }

    public void attach(@NonNull final SetDefaultAccountView view) {
        Validate.notNull(view);
        this.view = view;
        view.setLoadingEnabled(false);

        subscribeSetDefault();
    }

    public void setDefaultAccount(@NonNull final String accountId, final boolean isAccountSuspended) {
        Validate.notNull(accountId);
        // Example: a DISABLED account arrives here with isAccountSuspended true, so the view gets
        // the contact details and no request is sent.
        if (isAccountSuspended) {
            view.showContactDetails(contactDetailsProvider);
        } else {
            setDefaultAccountInteractor.setDefaultAccount(accountId);
        }
    }

    public void dismiss() {
        view.close();
    }
}
