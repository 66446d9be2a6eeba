/*
 * Runs one REST request at a time for a subclass and keeps its latest result, either data or
 * GlobalErrors, sending DATA_REQUESTED, DATA_RECEIVED and DATA_FAILED to listeners. requestData
 * starts a RestRequestTask, which reports back through onProgress, onSuccess or onError. While no
 * listener is attached, outcome messages wait in messageQueue and addListener replays them. A
 * DATA_REQUESTED at the end of that queue marks a running request and blocks a second one.
 * Providers implementing CachableDataProvider save the queue, retry count and result under
 * providerKey and restore them in the constructor.
 */
package com.ig.legacy.android.dataprovider;

import android.content.Context;

import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.GenerateDealReferenceRequest;
import com.ig.legacy.android.endpoint.dealingrest.dealing.LocalDealReferenceGenerator;
import com.ig.legacy.android.framework.CachableDataProvider;
import com.ig.legacy.android.framework.NotifyingLinkedList;
import com.ig.legacy.android.framework.NotifyingLinkedListListener;
import com.ig.legacy.android.framework.RequestStateDatabase;
import com.ig.legacy.android.framework.http.RequestExecutor;
import com.ig.legacy.android.framework.http.RestRequestTask;
import com.ig.legacy.android.framework.http.RestRequestTaskResultListener;
import com.ig.legacy.android.framework.json.JSONDeserialiser;
import com.ig.legacy.network.errorhandler.GlobalErrors;
import com.ig.legacy.utils.core.logs.Log;
import com.ig.utils.Validate;

import io.reactivex.Single;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import retrofit2.Response;

public abstract class BaseProvider<DATA_TYPE> implements RestRequestTaskResultListener<DATA_TYPE>, NotifyingLinkedListListener<DataProviderListener.Message> {

    private static final JSONDeserialiser errorDeserialiser = new JSONDeserialiser(GlobalErrors.class);

    /**
     * Runtime retention is required because the requestOnResume field reads this annotation
     * reflectively from the concrete subclass.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface RequestOnResume {

    }

    private final String providerKey;

    /**
     * Field initialisers run before the constructor body, so both flags are set by the time
     * restoreFromDatabase runs; they test the runtime subclass, not BaseProvider.
     */
    private final boolean cachable = (this instanceof CachableDataProvider);
    private final boolean requestOnResume = getClass().isAnnotationPresent(RequestOnResume.class);

    private final Set<DataProviderListener> listeners = new HashSet<>();
    private final RequestStateDatabase stateDatabase;
    /**
     * Holds messages that no listener has heard yet, plus a final DATA_REQUESTED while a request
     * runs; every change reaches onItemsChanged.
     */
    private final NotifyingLinkedList<DataProviderListener.Message> messageQueue;

    private LocalDealReferenceGenerator dealReferenceGenerator;
    private final LegacyAccountInfoProvider accountInfoProvider;

    private RestRequestTask<DATA_TYPE> requestTask;
    /**
     * Kept after the task ends so retry can run the same request again.
     */
    private Single<Response<DATA_TYPE>> requestSource;

    private boolean newRequestRequired;
    private boolean active;

    private boolean usingCachedData = false;

    private DATA_TYPE data;
    private GlobalErrors errorData;
    private int retryAttempt = 0;

    public BaseProvider(LegacyAccountInfoProvider asyncAccountInfoProvider,
                        String providerKey,
                        RequestStateDatabase stateDatabase) {
        this.providerKey = providerKey;
        this.stateDatabase = stateDatabase;

        messageQueue = new NotifyingLinkedList<>(this);

        dealReferenceGenerator = new LocalDealReferenceGenerator();


        Validate.notNull(asyncAccountInfoProvider);
        accountInfoProvider = asyncAccountInfoProvider;

        //Now we restore all state if we support it
        if (cachable && stateDatabase != null) {
            // Only providers that implement CachableDataProvider and have a database restore
            // anything; others start with an empty queue, no result and a retry count of zero.
            restoreFromDatabase();
        }
    }

    private void restoreFromDatabase() {
        LinkedList<DataProviderListener.Message> restoredQueue = stateDatabase.getEventStack(providerKey);

        if (restoredQueue != null) {

            //A request that was still running is not resumed; it is restored as a failed one
            //so the user can retry it.
            if (restoredQueue.size() > 0 && DataProviderListener.Message.DATA_REQUESTED.equals(restoredQueue.getLast())) {
                // For example, a stored [DATA_RECEIVED, DATA_REQUESTED] is restored as
                // [DATA_RECEIVED, DATA_FAILED], so the first listener added is told the load
                // failed and the duplicate-request guard in requestData does not block a new
                // request.
                restoredQueue.removeLast();
                restoredQueue.addLast(DataProviderListener.Message.DATA_FAILED);
            }

            //Restore the event stack
            messageQueue.addAll(restoredQueue);
        }

        //Restore retry count
        retryAttempt = stateDatabase.getRetryCount(providerKey);

        //Restore the cached data or the cached errors
        if (stateDatabase.isSuccessData(providerKey)) {

            //Only cachable providers get here, so the cast is safe
            data = (DATA_TYPE) stateDatabase.getCachedData(((CachableDataProvider) this).getStringDeserialiser(), providerKey);
            // Exactly one branch runs, so data and errorData are never both set after a restore;
            // the error branch reads with the shared GlobalErrors deserialiser.
            errorData = null;
        } else {

            data = null;
            errorData = (GlobalErrors) stateDatabase.getCachedData(errorDeserialiser, providerKey);
        }
    }

    /**
     * Called before a new result replaces the data held by this provider
     */
    protected void onDataReset() {

    }

    private void setCurrentRetryAttempt(int retryAttempt) {
        this.retryAttempt = retryAttempt;

        if (cachable) {
            stateDatabase.setRetryCount(providerKey, this.retryAttempt);
        }
    }

    /**
     * Reports an attempt from the running task: the count is stored and listeners hear
     * DATA_REQUESTED again, but the message queue is left untouched.
     */
    @Override
    public final void onProgress(int attemptCount) {
        setCurrentRetryAttempt(attemptCount);

        //Notify the existing listeners that we're starting a request
        for (DataProviderListener l : listeners) {
            l.onMessage(this, DataProviderListener.Message.DATA_REQUESTED);
        }
    }

    @Override
    public final synchronized void onError(int failCount, GlobalErrors errorData) {
        // onDataReset runs before any field changes, so an override still sees the previous data
        // and error.
        onDataReset();

        requestTask = null;
        data = null;
        this.errorData = errorData;

        // onReset, by contrast, runs after the new error is in place but before it is saved and
        // broadcast.
        onReset();

        //We cache errors as well as success
        if (cachable) {
            stateDatabase.saveData(providerKey, this.errorData, false);
        }

        //Remove the pending request event, the request has finished
        if (DataProviderListener.Message.DATA_REQUESTED.equals(messageQueue.peekLast())) {
            messageQueue.takeLast();
        }

        //Notify the listeners, or keep the event until a listener is added
        for (DataProviderListener l : listeners) {
            l.onMessage(this, DataProviderListener.Message.DATA_FAILED);
        }
        // DATA_FAILED is queued only when nobody heard it, so the next addListener replays it;
        // when listeners are attached, the queue just loses its pending event.
        if (listeners.size() == 0) {
            messageQueue.add(DataProviderListener.Message.DATA_FAILED);
        }
    }

    /**
     * Global error has occurred and all other requests will be cancelled
     *
     * @param errorData the error data
     */
    @Override
    public void onUnauthorised(GlobalErrors errorData) {
        // Drops every queued message, including a pending DATA_REQUESTED, so requestData is no
        // longer blocked; the held data is kept, and nothing is broadcast or saved.
        messageQueue.clear();

        this.errorData = errorData;
    }

    /**
     * Deactivate this provider.
     */
    protected void deactivate(Context applicationContext) {
        active = false;
    }

    /**
     * Replays the whole queue, oldest first, to the new listener only; existing listeners are not
     * told again. For example, [DATA_FAILED, DATA_REQUESTED] is delivered in that order and leaves
     * [DATA_REQUESTED], so the running request stays marked for later listeners and for the guard
     * in requestData. A null listener is ignored.
     */
    public synchronized void addListener(DataProviderListener newListener) {
        if (newListener != null) {
            listeners.add(newListener);
            DataProviderListener.Message queuedMessage;
            boolean dataIsBeingRequested = false;

            do {

                queuedMessage = messageQueue.takeFirst();

                if (queuedMessage != null) {

                    if (DataProviderListener.Message.DATA_REQUESTED.equals(queuedMessage)) {
                        dataIsBeingRequested = true;
                    }

                    newListener.onMessage(this, queuedMessage);
                }

            } while (queuedMessage != null);

            //Keep the pending request event while loading
            if (dataIsBeingRequested) {
                messageQueue.add(DataProviderListener.Message.DATA_REQUESTED);
            }

        }
    }

    @Override
    public final synchronized void onSuccess(DATA_TYPE data) {
        onDataReset();

        requestTask = null;
        this.data = data;
        errorData = null;

        if (cachable) {
            stateDatabase.saveData(providerKey, this.data, true);
        }

        // The subclass hook runs after the data is stored and saved but before listeners hear
        // DATA_RECEIVED, so it can prepare derived state they will read.
        onDataReceived(data);

        //Remove the pending request event, as we got the data
        if (DataProviderListener.Message.DATA_REQUESTED.equals(messageQueue.peekLast())) {
            messageQueue.takeLast();
        }

        //Notify the listeners, or keep the event until a listener is added
        for (DataProviderListener l : listeners) {
            l.onMessage(this, DataProviderListener.Message.DATA_RECEIVED);
        }
        if (listeners.size() == 0) {
            messageQueue.add(DataProviderListener.Message.DATA_RECEIVED);
        }

        if (usingCachedData) {
            usingCachedData = false;
        }

    }

    protected void onDataReceived(DATA_TYPE data) {

    }

    @Override
    public final void onItemsChanged(LinkedList<DataProviderListener.Message> objectStack) {

        //Persist the event stack when it changes
        if (cachable) {
            stateDatabase.saveEventStack(providerKey, objectStack);
        }
    }

    public final void cancel() {

        // Cancelling removes the pending DATA_REQUESTED so a later requestData can start, but
        // listeners are not told; onCancel runs even when nothing was running.
        if (requestTask != null) {

            requestTask.cancelRequest(true);
            requestTask = null;

            //The request is no longer running, so remove its pending event
            if (DataProviderListener.Message.DATA_REQUESTED.equals(messageQueue.peekLast())) {
                messageQueue.takeLast();
            }

        }

        onCancel();
    }

    public void onCancel() {

    }

    public void activate(Context applicationContext) {
        this.active = true;
    }

    public void removeListener(DataProviderListener aListener) {
        if (aListener != null) {
            listeners.remove(aListener);
        }
    }

    protected void onReset() {

    }

    /**
     * Needs an earlier requestData call with a non-null request and otherwise does nothing. It
     * goes back through requestData, so a cached result may be replayed instead, a running request
     * blocks it, and the retry count restarts at zero.
     */
    public void retry() {
        if (requestSource != null) {
            if (requestTask == null) {
                requestTask = new RestRequestTask<>(this, new RequestExecutor<>(requestSource));
            }
            requestData(requestSource);
        }
    }

    void clearListeners() {
        listeners.clear();
    }

    public void resetRetryAttempt() {
        setCurrentRetryAttempt(0);
    }

    public DATA_TYPE getData() {
        return data;
    }

    public final GlobalErrors getErrorData() {
        return errorData;
    }

    protected Set<DataProviderListener> getListeners() {
        return listeners;
    }

    protected boolean isActive() {
        return active;
    }

    public boolean isNewRequestRequired() {
        return newRequestRequired;
    }

    public boolean isRequestOnResume() {
        return requestOnResume;
    }

    /**
     * DataProviderControllerFragment sets this on pause; requestData clears it when it forces a
     * fresh request past the cached result.
     */
    public void setNewRequestRequired(boolean newRequestRequired) {
        this.newRequestRequired = newRequestRequired;
    }

    /**
     * For a RequestOnResume provider that holds data while newRequestRequired is false, the data
     * is replayed through onSuccess with no network call, and cached errors are replayed through
     * onError the same way. Otherwise the flag is cleared, and the request runs unless one is
     * already pending or the request is null.
     */
    protected final synchronized void requestData(Single<Response<DATA_TYPE>> request) {

        if (requestOnResume || usingCachedData) {
            if (getData() != null && !newRequestRequired) {
                Log.debug("BaseProvider", "Using cached data: " + getData().getClass().getSimpleName());
                onSuccess(getData());
                return;
            }
            if (getErrorData() != null && !newRequestRequired) {
                Log.debug("BaseProvider", "Using cached error data: " + getErrorData().getClass().getSimpleName());
                onError(499, getErrorData());
                return;
            }
            newRequestRequired = false;
        }

        // Only request if we're not currently loading.
        if (DataProviderListener.Message.DATA_REQUESTED.equals(messageQueue.peekLast())) {
            return;
        }

        if (request == null) {
            return;
        }

        // Our last message is that we're requesting data.
        messageQueue.add(DataProviderListener.Message.DATA_REQUESTED);

        //Broadcast to all users that we're loading
        for (DataProviderListener l : listeners) {
            l.onMessage(this, DataProviderListener.Message.DATA_REQUESTED);
        }

        setCurrentRetryAttempt(0);

        //Execute the request.

        requestTask = new RestRequestTask<>(this, new RequestExecutor<>(request));
        //noinspection unchecked
        requestTask.execute();

        //Save the source for retry later
        requestSource = request;
    }

    /**
     * Reads the current account id on every call, pairs it with the given timestamp and lets
     * LocalDealReferenceGenerator build the reference string.
     */
    public String generateDealReference(long timeStamp) {


        final String accountID = accountInfoProvider.getAccountId();

        final GenerateDealReferenceRequest dealReferenceRequest =
                new GenerateDealReferenceRequest(timeStamp, accountID);

        return dealReferenceGenerator.generate(dealReferenceRequest);
    }
}
