/*
 * Drives the message detail screen. attach shows the sent and read times kept in fields and
 * watches the network so the view can refresh its connection state. loadMessage fetches the
 * message through the interactor invoker, and handleReadStatus marks an unread message as read and
 * then refreshes the unread count. Results arrive through callbacks that may run after detach, so
 * each one checks the view for null first. The read time is shared state: it is set from outside
 * before attach, or filled in once the server confirms the read.
 */
package com.ig.legacy.inbox.presentation;

import com.ig.core.android.commons.network.ConnectionStatus;
import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.R;
import com.ig.legacy.inbox.action.GetInboxMessageDetailsInteractor;
import com.ig.legacy.inbox.action.GetInboxMessageReadTimeStampInteractor;
import com.ig.legacy.inbox.action.GetInboxUnreadMessageCountInteractor;
import com.ig.legacy.inbox.model.InboxDateFormatter;
import com.ig.legacy.inbox.model.InboxMessageDetails;
import com.ig.legacy.inbox.model.InboxMessageDetailsLinkNavigationService;
import com.ig.legacy.inbox.model.InboxMessageReadTimeStamp;
import com.ig.legacy.interactors.InteractorExecution;
import com.ig.legacy.interactors.InteractorInvoker;
import com.ig.legacy.interactors.InteractorResult;
import com.ig.legacy.interactors.errors.InterruptedError;
import com.ig.legacy.interactors.errors.NetworkError;
import com.ig.legacy.interactors.errors.NoNetworkConnectivityError;

import java.util.Date;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * Shows one message: its sent and read times, its content, and marks it as read once shown.
 */
public class InboxMessageDetailsPresenter {

    private final HtmlFormatter htmlFormatter;
    private final InteractorInvoker interactorInvoker;
    private final GetInboxMessageDetailsInteractor detailsInteractor;
    private final GetInboxUnreadMessageCountInteractor unreadCountInteractor;
    private final GetInboxMessageReadTimeStampInteractor readTimeStampInteractor;
    private final InboxMessageDetailsLinkNavigationService linkNavigationService;
    private final InboxDateFormatter dateFormatter;
    private final NetworkConnectionObserver connectionObserver;

    private InboxMessageDetailsView view;
    /**
     * Starts as an already disposed instance, so calling detach before any attach disposes nothing
     * and does not throw.
     */
    private Disposable connectionDisposable = Disposables.disposed();
    /**
     * Null or a non-positive value means not read; isRead and handleReadStatus both rely on that.
     */
    private Long readTimeStamp;
    private Long sentTimestamp;

    public InboxMessageDetailsPresenter(HtmlFormatter htmlFormatter, InteractorInvoker interactorInvoker,
                                        GetInboxMessageDetailsInteractor detailsInteractor,
                                        GetInboxUnreadMessageCountInteractor unreadCountInteractor,
                                        GetInboxMessageReadTimeStampInteractor readTimeStampInteractor,
                                        InboxMessageDetailsLinkNavigationService linkNavigationService,
                                        InboxDateFormatter dateFormatter, NetworkConnectionObserver connectionObserver) {
        this.htmlFormatter = htmlFormatter;
        this.interactorInvoker = interactorInvoker;
        this.detailsInteractor = detailsInteractor;
        this.unreadCountInteractor = unreadCountInteractor;
        this.readTimeStampInteractor = readTimeStampInteractor;
        this.linkNavigationService = linkNavigationService;
        this.dateFormatter = dateFormatter;
        this.connectionObserver = connectionObserver;
    }

    /**
     * Only stores the value; nothing is formatted or shown until attach.
     */
    public void setReadTimeStampAndFormat(Long readTimeStamp) {
        this.readTimeStamp = readTimeStamp;
    }

    public void setSentTimestamp(Long sentTimestamp) {
        this.sentTimestamp = sentTimestamp;
    }

    public Long getReadTimeStamp() {
        return readTimeStamp;
    }

    /**
     * Shows the times at once and loads the message now and again whenever the connection
     * comes back.
     */
    public void attach(InboxMessageDetailsView view) {
        this.view = view;
        view.resetState();
        // A sent time of zero or less is treated as unknown and not shown.
        if (sentTimestamp != null && sentTimestamp > 0) {
            view.showSentTime(dateFormatter.formatDate(new Date(sentTimestamp)));
        }
        if (isRead()) {
            view.showReadTime(dateFormatter.formatDate(new Date(readTimeStamp)));
        }
        view.updateConnectionStatus();
        // skip(1) drops the first status emitted after subscribing, and the filter passes only
        // CONNECTED. The view is therefore told only when the connection comes back later, not
        // about the state at attach, which the call just above already handled.
        connectionDisposable = connectionObserver.observeStatusChanges()
                .skip(1)
                .filter(status -> status == ConnectionStatus.CONNECTED)
                .subscribe(status -> {
                    // Guards against a status arriving while no view is attached.
                    if (this.view != null) {
                        this.view.updateConnectionStatus();
                    }
                });
    }

    public void detach() {
        connectionDisposable.dispose();
        view = null;
    }

    private boolean isRead() {
        return readTimeStamp != null && readTimeStamp > 0;
    }

    public void loadMessage(String messageId) {
        // Without a view, nothing is loaded and no loading indicator is shown.
        if (view == null) {
            return;
        }
        view.showLoading();
        // Network and interrupted failures both show the generic load error; only a missing
        // connection gets its own text.
        InteractorExecution.create(detailsInteractor.setMessageId(messageId))
                .setInteractorResult(this::onMessageLoaded)
                .addResultHandler(NetworkError.class, (InteractorResult<NetworkError>) error -> onLoadFailed(R.string.inbox_message_details_load_error))
                .addResultHandler(InterruptedError.class, (InteractorResult<InterruptedError>) error -> onLoadFailed(R.string.inbox_message_details_load_error))
                .addResultHandler(NoNetworkConnectivityError.class, (InteractorResult<NoNetworkConnectivityError>) error -> onLoadFailed(R.string.inbox_no_connection))
                .submit(interactorInvoker);
    }

    private void onMessageLoaded(InboxMessageDetails details) {
        if (view != null) {
            view.showMessage(details.getSubject(), details.getBody());
        }
    }

    /**
     * The error text goes through htmlFormatter, so the view receives the resource text wrapped as
     * an HTML page, delivered through showErrorMessage.
     */
    private void onLoadFailed(int messageResId) {
        if (view != null) {
            view.hideLoading();
            view.showErrorMessage(htmlFormatter.getString(messageResId));
        }
    }

    /**
     * Shows the same text as a failed load, but delivers it through showError rather than
     * showErrorMessage.
     */
    public void showLoadError() {
        if (view != null) {
            view.hideLoading();
            view.showError(htmlFormatter.getString(R.string.inbox_message_details_load_error));
        }
    }

    public void hideLoading() {
        if (view != null) {
            view.hideLoading();
        }
    }

    /**
     * Marks an unread message as read on the server, shows when, and refreshes the unread count.
     */
    public void handleReadStatus(String messageId, Long messageReadTimeStamp) {
        // Nothing is sent when this presenter already holds a positive read time or the caller
        // passes one. With readTimeStamp null and messageReadTimeStamp 0 the request goes out;
        // with either at 5 the method returns.
        if (isRead() || (messageReadTimeStamp != null && messageReadTimeStamp > 0)) {
            return;
        }
        // Only the success result is handled here: onMarkedAsRead receives the server's timestamp.
        InteractorExecution.create(readTimeStampInteractor.setMessageId(messageId))
                .setInteractorResult(this::onMarkedAsRead)
                .submit(interactorInvoker);
    }

    private void onMarkedAsRead(InboxMessageReadTimeStamp timeStamp) {
        // The field is set even after detach, so a later attach shows the read time and isRead
        // blocks a second request.
        readTimeStamp = timeStamp.getReadTimestamp();
        if (view != null) {
            view.showReadTime(dateFormatter.formatDate(new Date(readTimeStamp)));
        }
        // The unread count is refreshed only after a successful mark, and its result is not
        // handled here.
        InteractorExecution.create(unreadCountInteractor).submit(interactorInvoker);
    }

    public void navigateToLink(String url) {
        linkNavigationService.navigateTo(url);
    }
}
