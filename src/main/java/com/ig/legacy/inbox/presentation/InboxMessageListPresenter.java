/*
 * Presents the inbox list. attach starts a load through the list interactor, while pull-to-refresh
 * and load-more go through a second interactor with a refresh flag. Every request passes through
 * submit, which checks connectivity first. Results and errors come back through callbacks that
 * clear the loading flag and update the view only while one is attached. Tapping a message hands
 * it to the navigation command.
 */
package com.ig.legacy.inbox.presentation;

import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.inbox.InboxMessageListNavigationCommand;
import com.ig.legacy.inbox.action.GetInboxMessageListInteractor;
import com.ig.legacy.inbox.action.GetPullToRefreshAndLoadMoreInboxMessageListInteractor;
import com.ig.legacy.inbox.model.InboxMessage;
import com.ig.legacy.inbox.model.InboxMessageList;
import com.ig.legacy.interactors.InteractorExecution;
import com.ig.legacy.interactors.InteractorInvoker;
import com.ig.legacy.interactors.InteractorResult;
import com.ig.legacy.interactors.errors.InterruptedError;
import com.ig.legacy.interactors.errors.NetworkError;
import com.ig.legacy.interactors.errors.NoNetworkConnectivityError;

/**
 * Shows the inbox list: loads it, refreshes it on pull, loads the next page at its end and opens
 * a message when tapped.
 */
public class InboxMessageListPresenter {

    private final InteractorInvoker interactorInvoker;
    private final GetInboxMessageListInteractor listInteractor;
    private final GetPullToRefreshAndLoadMoreInboxMessageListInteractor pullToRefreshInteractor;
    private final InboxMessageListNavigationCommand navigationCommand;
    private final NetworkConnectionObserver connectionObserver;

    private InboxMessageListView view;
    /**
     * True from submitting a request until its result or a handled error arrives. Only onLoadMore
     * checks it, so scrolling does not queue duplicate page loads.
     */
    private boolean loading;

    public InboxMessageListPresenter(InteractorInvoker interactorInvoker, GetInboxMessageListInteractor listInteractor,
                                     GetPullToRefreshAndLoadMoreInboxMessageListInteractor pullToRefreshInteractor,
                                     InboxMessageListNavigationCommand navigationCommand,
                                     NetworkConnectionObserver connectionObserver) {
        this.interactorInvoker = interactorInvoker;
        this.listInteractor = listInteractor;
        this.pullToRefreshInteractor = pullToRefreshInteractor;
        this.navigationCommand = navigationCommand;
        this.connectionObserver = connectionObserver;
    }

    public void attach(InboxMessageListView view) {
        this.view = view;
        view.showLoading();
        submit(InteractorExecution.create(listInteractor));
    }

    public void detach() {
        view = null;
    }

    public void onRefresh() {
        // Unlike onLoadMore, a refresh is submitted even while another request is still running.
        submit(InteractorExecution.create(pullToRefreshInteractor.setRefresh(true)));
    }

    public void onLoadMore() {
        if (!loading) {
            submit(InteractorExecution.create(pullToRefreshInteractor.setRefresh(false)));
        }
    }

    public void onMessageSelected(InboxMessage message) {
        navigationCommand.withMessage(message).execute();
    }

    private void submit(InteractorExecution<InboxMessageList> execution) {
        // When offline, nothing is submitted and loading keeps its value; the view just stops its
        // indicator and shows the no-connection state.
        if (!connectionObserver.isConnected()) {
            if (view != null) {
                view.hideLoading();
                view.showNoConnection();
            }
            return;
        }
        loading = true;
        execution.setInteractorResult(this::onList)
                .addResultHandler(NetworkError.class, (InteractorResult<NetworkError>) error -> onError())
                .addResultHandler(InterruptedError.class, (InteractorResult<InterruptedError>) error -> onError())
                .addResultHandler(NoNetworkConnectivityError.class, (InteractorResult<NoNetworkConnectivityError>) error -> {
                    loading = false;
                    if (view != null) {
                        view.hideLoading();
                        view.showNoConnection();
                    }
                })
                .submit(interactorInvoker);
    }

    private void onList(InboxMessageList list) {
        loading = false;
        if (view == null) {
            return;
        }
        view.hideLoading();
        // An empty list shows the empty state. Otherwise hasMore is true while fewer messages are
        // held than the server counted: 40 of 45 allows another load, 45 of 45 does not.
        if (list.getInboxMessages().isEmpty()) {
            view.showEmpty();
        } else {
            view.showMessages(list.getInboxMessages(), list.getInboxMessages().size() < list.getTotalFound());
        }
    }

    private void onError() {
        // Network and interrupted failures share this generic error state.
        loading = false;
        if (view != null) {
            view.hideLoading();
            view.showError();
        }
    }
}
