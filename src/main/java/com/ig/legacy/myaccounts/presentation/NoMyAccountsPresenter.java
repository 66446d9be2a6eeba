/*
 * Drives the empty accounts screen and the demo-account creation flow. attach stores the view,
 * fills the empty-state texts and the button for the tab, and subscribes to the demo-creation
 * result stream. A click on the live tab opens registration. A click on the demo tab asks for
 * confirmation when the device is connected, and the fragment's confirm then calls
 * createDemoAccount. Loading, success and error for that request come back through the
 * subscription made in attach, and detach clears it and swaps in a placeholder view.
 */
package com.ig.legacy.myaccounts.presentation;

import androidx.annotation.NonNull;

import com.ig.android.core.base.ContactDetailsProvider;
import com.ig.android.core.base.tracking.RegistrationSource;
import com.ig.android.core.commons.request.RequestObserver;
import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.myaccounts.action.CreateDemoAccountInteractor;
import com.ig.legacy.myaccounts.action.StreamingAccountsListInteractor;
import com.ig.legacy.myaccounts.di.qualifiers.IdleEnvironment;
import com.ig.legacy.myaccounts.model.MyAccountsEmptyStateResourcesProvider;
import com.ig.utils.Validate;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class NoMyAccountsPresenter {
    private final MyAccountsEmptyStateResourcesProvider resourcesProvider;
    private final CreateDemoAccountInteractor createDemoAccountInteractor;
    private final StreamingAccountsListInteractor streamingAccountsListInteractor;
    private final NetworkConnectionObserver networkConnectionObserver;
    private final ContactDetailsProvider contactDetailsProvider;

    /**
     * Placeholder view held before attach and after detach, so calls made outside that window go
     * to it instead of a destroyed fragment.
     */
    private final NoMyAccountsView emptyView = new EmptyNoMyAccountsView();
    private NoMyAccountsView view = emptyView;

    /**
     * clear() disposes the current subscriptions but keeps the container usable, which lets a
     * later attach subscribe again.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    NoMyAccountsPresenter(
            final MyAccountsEmptyStateResourcesProvider resourcesProvider,
            final CreateDemoAccountInteractor createDemoAccountInteractor,
            @IdleEnvironment final StreamingAccountsListInteractor streamingAccountsListInteractor,
            final NetworkConnectionObserver networkConnectionObserver,
            final ContactDetailsProvider contactDetailsProvider
    ) {
        this.resourcesProvider = resourcesProvider;
        this.createDemoAccountInteractor = createDemoAccountInteractor;
        this.streamingAccountsListInteractor = streamingAccountsListInteractor;
        this.networkConnectionObserver = networkConnectionObserver;
        this.contactDetailsProvider = contactDetailsProvider;
    }

    private void setLoading(final boolean loading) {
        if (loading) {
            view.showProgress();
        } else {
            view.hideProgress();
        }
    }

    /**
     * For DEMO the demo button is shown; LIVE and any other tab get the live button.
     */
    private void updateEmptyState(final MyAccountsTab tab) {
        view.setEmptyStateTitle(resourcesProvider.getEmptyStateTitle(tab));
        view.setEmptyStateSubtitle(resourcesProvider.getEmptyStateSubtitle(tab));
        if (tab == MyAccountsTab.DEMO) {
            view.showDemoAccountsButton();
        } else {
            view.showLiveAccountsButton();
        }
    }

    private void showContactError() {
        String phoneNumber = contactDetailsProvider.getPrimarySupportPhoneNumber();
        view.showError(phoneNumber);
    }

    /**
     * onLoading goes through setLoading, which reads the view field at each call. Success ignores
     * the emitted Boolean and makes the accounts list show demo accounts and refresh; failure
     * shows the error with the support number.
     */
    private void subscribeCreateDemoAccount() {
        disposables.add(
                createDemoAccountInteractor.observe().subscribeWith(RequestObserver.<Boolean>builder()
                        .onLoading(this::setLoading)
                        .onData((__) -> streamingAccountsListInteractor.showDemoAccountsAndRefresh())
                        .onError((error) -> showContactError())
                        .build()
                )
        );
    }

    public void detach() {
        disposables.clear();
        view = emptyView;
    }

    /**
     * Example: DEMO while offline shows the no-internet dialog and does not reach the interactor;
     * other enum values do nothing.
     */
    public void onCreateAccountClicked(@NonNull final MyAccountsTab tab) {
        switch (tab) {
            case LIVE:
                view.navigateToRegistration(RegistrationSource.DEFAULT);
                break;
            case DEMO:
                if (networkConnectionObserver.isConnected()) {
                    view.showCreateDemoAccountDialog();
                } else {
                    view.showNoInternetDialog();
                }
                break;
            default:
                break;
        }
    }

    public void attach(@NonNull final NoMyAccountsView view, @NonNull final MyAccountsTab tab) {
        Validate.notNull(view);
        this.view = view;

        Validate.notNull(tab);
        // The view must be assigned before updateEmptyState, which writes to it.
        updateEmptyState(tab);

        subscribeCreateDemoAccount();
    }

    public void createDemoAccount() {
        // Only starts the request; its outcome arrives through the stream subscribed in attach.
        createDemoAccountInteractor.execute();
    }
}
