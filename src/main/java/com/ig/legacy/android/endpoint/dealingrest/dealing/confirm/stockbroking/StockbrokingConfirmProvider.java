/*
 * Tracks the outcome of one stockbroking order or quote request, identified by a deal reference,
 * and reports it to a listener as view changes, quote content, rejections or a timeout. Results
 * can arrive two ways: as streamed execution reports, which StockbrokingExecutionReport parses and
 * passes to update, or through REST polling started by startConfirmPolling or startQuotePolling,
 * whose responses reach onPollingResponse. Both paths share confirmData. Once it is set, polling
 * stops and only a later full fill can replace it. Acknowledge and edit reports from streaming
 * wait 900 ms on the handler so that a full fill can overtake them, and initialise must set the
 * deal reference before polling starts.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.android.dataprovider.BaseProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.TimingLogger;
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.gateway.PollingApi;
import com.ig.legacy.android.endpoint.lightstreamer.LightstreamerSubscription;
import com.ig.legacy.android.framework.RequestStateDatabase;
import com.ig.legacy.android.lightstreamer.LightstreamerController;
import com.ig.legacy.android.lightstreamer.LightstreamerMode;
import com.ig.legacy.updatable.DisplaySettings;
import com.ig.legacy.updatable.Updatable;
import com.ig.legacy.utils.core.logs.Log;
import com.ig.utils.StringUtils;
import com.ig.utils.Validate;

import io.reactivex.Single;

import javax.inject.Inject;

import retrofit2.Response;

import timber.log.Timber;

public class StockbrokingConfirmProvider extends BaseProvider implements Updatable<StockBrokingConfirmData> {

    private static final String logTag = "StockbrokingConfirmProvider";
    /**
     * Created without a Looper, so it binds to the looper of the constructing thread, and the
     * polling and delayed-acknowledge runnables run on that thread.
     */
    private final Handler handler = new Handler();
    private final LightstreamerController lightstreamerController;
    private final LegacyAccountInfoProvider accountInfoProvider;
    private final PollingApi pollingApi;
    private StockbrokingSubscriptionFactory subscriptionFactory = new StockbrokingSubscriptionFactory();
    private LightstreamerSubscription confirmSubscription;
    private LightstreamerSubscription quoteSubscription;
    /**
     * True while the subscriptions made by subscribeLightstreamer are taken to be live. It blocks
     * a second subscribe, and every attach or detach clears it so that the next attach subscribes
     * again.
     */
    private boolean lightstreamerSubscribed;
    private String dealReference;
    private StockbrokingConfirmListener stockbrokingConfirmListener;
    private StockBrokingConfirmData confirmData;
    /**
     * The REST request that each polling tick passes to requestData. Every schedulePolling call
     * made before a response arrives replaces it, even while a poll loop is already running.
     */
    private Single<Response<StockBrokingConfirmData>> pendingResponse;
    /**
     * Records whether the current confirmData was shown through the streaming path. It picks the
     * timing source in showConfirmData and is saved with the state.
     */
    private boolean fromLightstreamer;
    private PollingRunnable pollingRunnable;
    private DelayAcknowledgeRunnable acknowledgeRunnable;
    private DialogFinishListener dialogFinishListener;
    /**
     * onAttached clears the flag before subscribing, because isLightstreamerConfirmEnabled refuses
     * while the flag is set; onDetached clears it so that the next attach can subscribe.
     */
    private final LightstreamerController.Listener lightstreamerListener = new LightstreamerController.Listener() {
        @Override
        public void onAttached() {
            lightstreamerSubscribed = false;
            subscribeLightstreamer();
        }

        @Override
        public void onDetached() {
            lightstreamerSubscribed = false;
        }
    };

    @Inject
    public StockbrokingConfirmProvider(final LightstreamerController controller, final LegacyAccountInfoProvider accountInfoProvider,
        final RequestStateDatabase requestStateDatabase, PollingApi pollingApi) {
        super(accountInfoProvider, StockbrokingConfirmProvider.class.getName(), requestStateDatabase);

        Validate.notNull(controller);
        this.lightstreamerController = controller;

        Validate.notNull(accountInfoProvider);
        this.accountInfoProvider = accountInfoProvider;

        this.pollingApi = pollingApi;
    }

    /**
     * Does nothing if confirmData is already set. Otherwise it stores the request, moves the
     * listener to the awaiting-confirm view, and starts a poll loop only if none exists; a loop
     * that is already running keeps its count and simply uses the new request.
     */
    private void schedulePolling(Single<Response<StockBrokingConfirmData>> responseObservable) {
        if (isResponseReceived()) {
            Log.debug(logTag, "schedulePolling. Response already received for deal reference: "
                + dealReference + ". Skip showing deal reference in ProgressBar");
        } else {
            pendingResponse = responseObservable;

            if (stockbrokingConfirmListener != null) {
                stockbrokingConfirmListener.onViewType(StockbrokingDialogFragmentViewType.DEAL_REFERENCE_CONFIRMED);
            }

            if (pollingRunnable == null) {
                Log.debug(logTag, "Schedule the polling after: 2000");
                pollingRunnable = new PollingRunnable();
                handler.postDelayed(pollingRunnable, 2000L);
            }
        }
    }

    /**
     * Quotes and rejected quotes match on their request id, and every other category matches on
     * the dealing reference in the report data; null data never matches.
     */
    private boolean matchesDealReference(StockBrokingConfirmData confirmData) {
        if (confirmData == null) {
            return false;
        }

        String matchableDealReference;
        switch (confirmData.getCategory()) {
        case QUOTE:
        case QUOTE_REJECTED:
            matchableDealReference = confirmData.getContent().getRequestId();
            break;
        default:
            matchableDealReference = confirmData.getContent().getReportData().getDealingReference().getValue();
        }

        return dealReferencesMatch(matchableDealReference);
    }

    /**
     * For example, an ACKNOWLEDGE followed by a FULL_FILL ends with the fill stored, while a
     * FULL_FILL followed by an ACKNOWLEDGE keeps the fill.
     */
    private boolean shouldAcceptData(StockBrokingConfirmData stockBrokingConfirmData) {
        // Discard any data if we've already received something when the data isn't a full fill
        return confirmData == null || stockBrokingConfirmData.getContent().getReportType() == Content.ReportType.FULL_FILL;
    }

    /**
     * Requires confirmData to be set. EDIT reports count as acknowledgements here, so they also
     * wait for the delayed handling.
     */
    private boolean isAcknowledge() {
        Content.ReportType reportType = confirmData.getContent().getReportType();
        return Content.ReportType.ACKNOWLEDGE == reportType || Content.ReportType.EDIT == reportType;
    }

    /**
     * Returns false when the controller is unbound or this provider has already subscribed, which
     * keeps subscribeLightstreamer from creating duplicate subscriptions.
     */
    private boolean isLightstreamerConfirmEnabled() {
        return lightstreamerController.isBound() && !lightstreamerSubscribed;
    }

    private void cancelAcknowledgeHandling() {
        Log.debug(logTag, "cancelAcknowledgeHandling");
        handler.removeCallbacks(acknowledgeRunnable);
    }

    /**
     * Setting the runnable to null lets the next schedulePolling start a fresh loop with its
     * attempt count back at zero.
     */
    private void cancelPolling() {
        Log.debug(logTag, "cancelPolling");
        handler.removeCallbacks(pollingRunnable);
        pollingRunnable = null;
    }

    /**
     * Posts a runnable that shows the stored acknowledgement after 900 ms, unless
     * cancelAcknowledgeHandling removes it first, as update and onPollingResponse do when a full
     * fill arrives.
     */
    private void scheduleAcknowledgeHandling() {
        Log.debug(logTag, "scheduleAcknowledgeHandling");
        acknowledgeRunnable = new DelayAcknowledgeRunnable();
        handler.postDelayed(acknowledgeRunnable, 900);
    }

    private void subscribeLightstreamer() {
        String message;
        if (isLightstreamerConfirmEnabled()) {
            final String accountId = accountInfoProvider.getAccountId();
            // Drops any earlier pair of subscriptions before creating new ones; the bound check
            // above ensures that this unsubscribe takes effect.
            unsubscribeLightstreamer();

            // One report object serves both the confirm and quote subscriptions and feeds every
            // parsed message into update on this provider.
            final StockbrokingExecutionReport stockbrokingExecutionReport = new StockbrokingExecutionReport();
            stockbrokingExecutionReport.setConfirmDataUpdatable(this);

            confirmSubscription = subscriptionFactory.createConfirmSubscription(accountId);
            confirmSubscription.addStreamable(stockbrokingExecutionReport);
            quoteSubscription = subscriptionFactory.createQuoteSubscription(accountId);
            quoteSubscription.addStreamable(stockbrokingExecutionReport);

            lightstreamerController.subscribe(confirmSubscription);
            lightstreamerController.subscribe(quoteSubscription);

            lightstreamerSubscribed = true;
            message = "subscribed to LS";
        } else {
            message = "Not able to subscribing Lightstreamer";
        }
        Log.debug(logTag, message);
    }

    /**
     * Does nothing while the controller is unbound, so the subscription fields remain until a
     * later bound call. The two subscriptions are always set and cleared together, so checking the
     * confirm one covers the quote one.
     */
    private void unsubscribeLightstreamer() {
        if (confirmSubscription != null && lightstreamerController.isBound()) {
            lightstreamerController.unsubscribe(confirmSubscription);
            lightstreamerController.unsubscribe(quoteSubscription);
            confirmSubscription = null;
            quoteSubscription = null;
            Timber.tag(logTag).d("LS unsubscribed");
        }
    }

    /**
     * Unsubscribes before detaching, because unsubscribeLightstreamer acts only while the
     * controller is still bound.
     */
    @Override
    public void deactivate(Context applicationContext) {
        super.deactivate(applicationContext);
        unsubscribeLightstreamer();
        lightstreamerController.detach();
    }

    @Override
    protected void onReset() {
        // do nothing.
    }

    /**
     * A null bundle is ignored. Only the keys present are restored, other fields are left
     * unchanged, and the keys must match those that saveState writes.
     */
    public void restoreState(Bundle state) {
        if (state != null) {
            if (state.containsKey("dealReference")) {
                dealReference = state.getString("dealReference");
            }
            if (state.containsKey("confirmData")) {
                confirmData = (StockBrokingConfirmData) state.getSerializable("confirmData");
            }
            if (state.containsKey("isFromLightStreamer")) {
                fromLightstreamer = state.getBoolean("isFromLightStreamer");
            }
        }
    }

    /**
     * Treats every payload delivered to this base-class callback as confirm data, so a payload of
     * any other type would fail the cast.
     */
    @Override
    protected void onDataReceived(Object data) {
        onPollingResponse((StockBrokingConfirmData) data);
    }

    /**
     * REST counterpart of update: a matching, acceptable report is shown at once, even an
     * acknowledgement, and it cancels both polling and any pending delayed acknowledgement.
     */
    protected void onPollingResponse(StockBrokingConfirmData confirmData) {
        Log.debug(logTag, "postProcessData: Polling response received: " + confirmData.getContent());
        if (matchesDealReference(confirmData) && shouldAcceptData(confirmData)) {
            this.confirmData = confirmData;
            cancelPolling();
            cancelAcknowledgeHandling();
            fromLightstreamer = false;
            showConfirmData();
        }
    }

    /**
     * Clearing confirmData makes isResponseReceived false and lets any report for the new
     * reference be accepted. It does not cancel polling or a pending acknowledgement.
     */
    public void initialise(String dealReference) {
        Log.debug(logTag, "Initialising StockbrokingConfirmProvider with dealReference: "
            + dealReference);
        this.dealReference = dealReference;
        confirmData = null;
    }

    public String getDealReference() {
        return dealReference;
    }

    /**
     * Returns the first global error from the base error data, or null when there is no error data
     * or no global error list.
     */
    protected String getError() {
        String error = null;

        if (getErrorData() != null && getErrorData().getGlobalErrors() != null) {
            error = getErrorData().getGlobalErrors().get(0);
        }
        return error;
    }

    @Override
    public void update(StockBrokingConfirmData data, DisplaySettings displaySettings) {
        if (matchesDealReference(data) && shouldAcceptData(data)) {
            confirmData = data;
            cancelPolling();
            // Acknowledge and edit reports are held back 900 ms so that a full fill arriving in
            // that window can replace them. Anything else is shown at once and cancels such a
            // pending acknowledgement.
            if (isAcknowledge()) {
                scheduleAcknowledgeHandling();
            } else {
                Log.debug(logTag, "Non Acknowledge so showing confirm now");
                fromLightstreamer = true;
                showConfirmData();

                cancelAcknowledgeHandling();
            }
        }
    }

    public StockBrokingConfirmData getReceivedConfirmData() {
        return confirmData;
    }

    public void restoreFromDatabase() {
        if (dialogFinishListener != null) {
            dialogFinishListener.onDialogFinished();
        }
    }

    public interface StockbrokingConfirmListener {

        public void onViewType(StockbrokingDialogFragmentViewType viewType);

        public void onQuoteContent(Content content);

        public void onRejected(String title, String content);

        public void onTimeout();
    }


    public boolean dealReferencesMatch(String responseDealReference) {
        Log.debug(logTag, "dealReferencesMatch ? initial: "
            + dealReference + ", responseDealReference: " + responseDealReference);

        return StringUtils.isEqualSequence(dealReference, responseDealReference);
    }

    /**
     * Forgets both the reference and any stored report; polling is not cancelled here.
     */
    public void clearDealReference() {
        dealReference = null;
        confirmData = null;
    }

    @Override
    public void onCancel() {
        cancelPolling();
        cancelAcknowledgeHandling();
    }

    /**
     * Throws if no report is stored, since confirmData is dereferenced directly.
     */
    public boolean isConfirmDataQuote() {
        return confirmData.getCategory() == StockBrokingConfirmData.CategoryType.QUOTE;
    }

    public boolean isResponseReceived() {
        return confirmData != null;
    }

    @Override
    public void activate(Context applicationContext) {
        super.activate(applicationContext);
        lightstreamerController.attach(applicationContext, lightstreamerListener);
        subscribeLightstreamer();
    }

    /**
     * The bundle must not be null. The boolean is always written, while the reference and the
     * report are written only when set, matching the key checks in restoreState.
     */
    public void saveState(final Bundle savedInstanceState) {
        if (dealReference != null) {
            savedInstanceState.putString("dealReference", dealReference);
        }

        if (confirmData != null) {
            savedInstanceState.putSerializable("confirmData", confirmData);
        }

        savedInstanceState.putBoolean("isFromLightStreamer", fromLightstreamer);
    }

    public interface DialogFinishListener {

        public void onDialogFinished();
    }

    /**
     * Polls every 2000 ms: it first runs 2000 ms after scheduling and re-posts itself before each
     * request. Counts 0 to 9 send ten requests at about 2, 4, ... 20 s, and the run at about 22 s
     * finds the count at 10 and times out. Once a report is stored, a run does nothing and stops
     * re-posting.
     */
    private class PollingRunnable implements Runnable {

        private int pollCount = 0;

        @Override
        public void run() {
            if (!isResponseReceived()) { // Cancel when response received
                if (pollCount < 10) {
                    Log.debug(logTag, "Polling attempt: " + pollCount);
                    if (pollCount == 0) {
                        TimingLogger.getInstance().markFirstPoll();
                    }

                    // Re-posting before the request keeps the interval steady; cancelPolling
                    // removes the pending post when a report arrives.
                    handler.postDelayed(this, 2000L);
                    requestData(pendingResponse);
                    pollCount++;

                } else {
                    Log.debug(logTag, "Maximum polls reached - timed out");
                    TimingLogger.getInstance().finish(TimingLogger.FinalStatus.TIMED_OUT, TimingLogger.ConfirmSource.NO_CONFIRM, null, LightstreamerMode.NOT_APPLICABLE);
                    pollingRunnable = null;
                    // The timing logger records the timeout even without a listener. With a
                    // listener, the listener is told first, then the reference and the report are
                    // cleared and any pending acknowledgement is removed.
                    if (stockbrokingConfirmListener != null) {
                        stockbrokingConfirmListener.onTimeout();
                        clearDealReference();
                        onCancel();
                    }
                }
            }
        }
    }

    /**
     * Only scheduleAcknowledgeHandling posts this runnable, and only update calls that method, so
     * the acknowledgement it shows always came from streaming.
     */
    private class DelayAcknowledgeRunnable implements Runnable {

        @Override
        public void run() {
            Log.debug(logTag, "Didn't receive full fill within time period...now processing Acknowledge");
            fromLightstreamer = true;
            showConfirmData();
        }
    }

    /**
     * Builds the execution-report request from the current deal reference, so initialise must come
     * first; the same request object is then passed to each poll.
     */
    public void startConfirmPolling() {
        schedulePolling(pollingApi.fetchExecutionReport(dealReference));
        Log.debug(logTag, "Schedule Confirm REST polling.");
    }

    /**
     * Works like startConfirmPolling but fetches a quote. Calling either method while a loop is
     * running swaps the request without restarting the count.
     */
    public void startQuotePolling() {
        schedulePolling(pollingApi.fetchStockBrokingQuote(dealReference));
        Log.debug(logTag, "Schedule Quote REST polling.");
    }

    /**
     * Requires confirmData to be set, and without a listener it shows nothing and records no
     * timing. EXCHANGE and EDIT record a confirm and switch to the confirm view, and QUOTE passes
     * the content before switching to the quote summary. EXCHANGE_REJECTED records a failure and
     * then, like QUOTE_REJECTED, reports the rejection's title and body, while other categories
     * are ignored.
     */
    public void showConfirmData() {
        Log.debug(logTag, "showConfirmData, category: " + confirmData.getCategory() + ", listener null ? " + (stockbrokingConfirmListener == null));
        TimingLogger.ConfirmSource source = fromLightstreamer ? TimingLogger.ConfirmSource.LIGHT_STREAMER : TimingLogger.ConfirmSource.REST_CALL;
        LightstreamerMode mode = LightstreamerMode.NOT_APPLICABLE;
        if (stockbrokingConfirmListener != null) {
            switch (confirmData.getCategory()) {
            case EXCHANGE:
                // fall through
            case EDIT:
                TimingLogger.getInstance().confirm(source, null, mode);
                stockbrokingConfirmListener.onViewType(StockbrokingDialogFragmentViewType.CONFIRM_RECEIVED);
                break;
            case QUOTE:
                Content content = confirmData.getContent();
                stockbrokingConfirmListener.onQuoteContent(content);
                stockbrokingConfirmListener.onViewType(StockbrokingDialogFragmentViewType.AT_QUOTE_SUMMARY);
                break;
            case EXCHANGE_REJECTED:
                TimingLogger.getInstance().finish(TimingLogger.FinalStatus.FAILURE, source, null, mode);
                // fall through
            case QUOTE_REJECTED:
                RejectionMessage rejectionMessage =
                    getReceivedConfirmData().getContent().getReportData().getRejectionMessage();
                stockbrokingConfirmListener
                    .onRejected(rejectionMessage.getTitle(), rejectionMessage.getBody());
                break;
            default:
                // do nothing.
            }
        }
    }

    public void setDialogFinishListener(DialogFinishListener dialogFinishListener) {
        this.dialogFinishListener = dialogFinishListener;
    }

    public void setStockbrokingConfirmListener(StockbrokingConfirmListener stockbrokingConfirmListener) {
        this.stockbrokingConfirmListener = stockbrokingConfirmListener;
    }
}
