/*
 * Collects timing and outcome data for one dealing action and posts it to the client-stats
 * endpoint. A caller stores a shared instance with setInstance, then calls start to reset the
 * fields and note a nanoTime origin. Progress is then reported through markFirstPoll,
 * recordDealResponse, recordFirstResponse, confirm or finish. Calls that reach submit post at most
 * one payload per start, guarded by the sent flag. The object itself is the request body, so its
 * public getters define the JSON fields.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ig.legacy.android.endpoint.retrofit.NoOpCallback;
import com.ig.legacy.android.framework.http.EmptyResponse;
import com.ig.legacy.android.lightstreamer.LegacyLightstreamerEndpointProvider;
import com.ig.legacy.android.lightstreamer.LightstreamerMode;
import com.ig.legacy.system.ConnectionInfoProvider;
import com.ig.legacy.utils.core.logs.Log;
import com.ig.utils.Validate;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import timber.log.Timber;

/**
 * Fixes the JSON field order. Every public getter appears here except getLocalisedRef, which its
 * JsonIgnore leaves out.
 */
@JsonPropertyOrder({
        "action",
        "dealReference",
        "dealId",
        "epic",
        "finalStatus",
        "firstResponseType",
        "lsServerName",
        "lightstreamerMode",
        "carrier",
        "connectivity",
        "startTimestamp",
        "initialDealResponseElapsed",
        "firstPollElapsed",
        "manualDealResponseElapsed",
        "totalTimeElapsed",
        "confirmSource",
        "deviceMake",
        "metadata",
})
public class TimingLogger {

    // Shared instance, null until setInstance is called; getInstance never creates one.
    private static TimingLogger instance;

    private String action;
    private String dealReference;
    private long initialDealResponseElapsed;
    private long firstPollElapsed;
    private long manualDealResponseElapsed;
    private long totalTimeElapsed;
    private String confirmSource;
    private long startTimestamp;
    private String epic;
    private String lsServerName;
    private String dealId;
    private String localisedRef;
    // Null until start runs reset, and finish may overwrite it with its argument;
    // getLightstreamerMode dereferences it.
    @NonNull
    private LightstreamerMode lightstreamerMode;
    private ClientStatsMetadata metadata;

    //@formatter:off
    private final String  carrier;
    private final String  connectivity;
    private final String  deviceMake;

    // Set by submit and cleared only by reset, so at most one post happens per start.
    private boolean sent;
    private String finalStatus;
    // Null until the first start; getFirstResponseType dereferences it.
    private FirstResponseType firstResponseType;
    //@formatter:on

    private final TimingLogApi timingLogApi;
    private final ObjectMapper objectMapper;


    public TimingLogger(@NonNull final LegacyLightstreamerEndpointProvider endpointProvider,
                        @NonNull final ObjectMapper objectMapper,
                        @NonNull final ConnectionInfoProvider connectionInfoProvider,
                        final TimingLogApi timingLogApi) {

        // Only objectMapper is checked. The other arguments are used without checks, timingLogApi
        // only when submit posts.
        Validate.notNull(objectMapper);
        this.objectMapper = objectMapper;
        this.timingLogApi = timingLogApi;

        //@formatter:off
        carrier      = connectionInfoProvider.getCarrier();
        connectivity = connectionInfoProvider.getConnectivity();
        // Manufacturer, model and OS release read from android.os.Build, joined by spaces.
        deviceMake   = Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE;
        //@formatter:on

        endpointProvider.getLighstreamerEndpoint().subscribe(serverName -> this.lsServerName = serverName);
    }

    // Retrofit API whose request body is the logger itself, so the posted JSON comes from this
    // object's getters.
    public interface TimingLogApi {

        @POST("/deal/audit/clientstats")
        Call<EmptyResponse> postClientStats(@Body TimingLogger al);
    }

    // Returns without posting if this start was already sent or if no action has been started.
    // Otherwise it marks the log sent first, stamps totalTimeElapsed at this moment, and enqueues
    // the post. Because the method is synchronized, two reporting calls racing here cannot both
    // post.
    private synchronized void submit() {
        if (sent || this.action == null) {
            return;
        }
        sent = true;
        this.totalTimeElapsed = elapsedMillis();
        Log.debug("TimingLogger", "logTimingsToServer: " + this);
        onSent();
        timingLogApi.postClientStats(this).enqueue(new NoOpCallback<EmptyResponse>());
    }

    // Empty hook that submit calls after sent is set and before the post is enqueued.
    private void onSent() {}

    // Elapsed fields use -1 to mean "not recorded". epic and localisedRef are not cleared here.
    private void reset() {
        this.sent = false;
        this.finalStatus = null;
        this.action = null;
        this.initialDealResponseElapsed = -1;
        this.firstPollElapsed = -1;
        this.manualDealResponseElapsed = -1;
        this.totalTimeElapsed = -1;
        this.firstResponseType = FirstResponseType.NOTHING_RECEIVED;
        this.lightstreamerMode = LightstreamerMode.NOT_APPLICABLE;
        this.confirmSource = null;
        this.dealReference = null;
        this.dealId = null;
        this.metadata = null;
    }

    // Milliseconds since start, truncated: 2,999,999 ns elapsed gives 2 ms. Before any start,
    // startTimestamp is 0, so the value is not relative to a deal.
    private long elapsedMillis() {
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - this.startTimestamp);
    }


    public static TimingLogger getInstance() {
        return instance;
    }

    // Validate rejects null, so a stored instance cannot be cleared through this method.
    public static void setInstance(final TimingLogger instance) {
        Validate.notNull(instance);
        TimingLogger.instance = instance;
    }

    // Records the time to first poll relative to start; a second call overwrites the earlier
    // value.
    public void markFirstPoll() {
        this.firstPollElapsed = elapsedMillis();
    }

    // reset must run first: it clears sent and the previous deal's fields before the new origin
    // and action are set. action must not be null, because its name is read.
    public void start(final Action action, final String epic, final String localisedRef) {
        reset();
        this.startTimestamp = System.nanoTime();
        this.action = action.getName();
        this.epic = epic;
        this.localisedRef = localisedRef;
    }

    public void confirm(final ConfirmSource confirmSource, final String dealId, final LightstreamerMode lightstreamerMode) {
        // If the confirmation comes through LIGHT_STREAMER before any REST response was recorded,
        // the first response is counted as ORDER_STATUS_CONFIRMED. The call then finishes with
        // CONFIRM.
        if (confirmSource == ConfirmSource.LIGHT_STREAMER && firstResponseType == FirstResponseType.NOTHING_RECEIVED) {
            // we haven't seen a response from the first deal call yet so the order has
            // been confirmed by lightstreamer
            this.firstResponseType = FirstResponseType.ORDER_STATUS_CONFIRMED;
        }
        finish(FinalStatus.CONFIRM, confirmSource, dealId, lightstreamerMode);
    }

    /**
     * @param finalStatus          - completion status - {@link TimingLogger.FinalStatus}
     * @param confirmSource        - lightstreamer or rest
     * @param dealId               - the confirmed deal id
     * @param lightstreamerMode    - {@link LightstreamerMode} of the confirmation
     */
    public void finish(final FinalStatus finalStatus, final ConfirmSource confirmSource, final String dealId, final LightstreamerMode lightstreamerMode) {
        // The fields are overwritten even when the log was already sent, but submit then posts
        // nothing. Only values set before the first submit reach the server.
        this.finalStatus = finalStatus.getStatus();
        this.confirmSource = confirmSource.getConfirmSource();
        this.lightstreamerMode = lightstreamerMode;
        this.dealId = dealId;
        submit();
    }

    /**
     * Records the first dealing response and submits the timings
     */
    public void recordFirstResponse(final FirstResponseType firstResponseType) {
        // Submits at once with confirmSource set to "polling". A later confirm or finish for the
        // same start only updates fields and is not posted.
        this.initialDealResponseElapsed = elapsedMillis();
        this.firstResponseType = firstResponseType;
        this.confirmSource = ConfirmSource.REST_CALL.getConfirmSource();
        submit();
    }

    public void recordDealResponse(final String dealReference, final FirstResponseType firstResponseType) {
        this.initialDealResponseElapsed = elapsedMillis();
        this.dealReference = dealReference;
        this.firstResponseType = firstResponseType;
        // Only a rejection ends the log here; other response types wait for confirm or finish to
        // submit.
        if (firstResponseType == FirstResponseType.ORDER_STATUS_REJECTED) {
            this.confirmSource = ConfirmSource.REST_CALL.getConfirmSource();
            submit();
        }
    }

    /**
     * {@link TimingLogger.FinalStatus}
     *
     * @return the status this timing log is finished with
     */
    public String getFinalStatus() {
        return this.finalStatus;
    }

    // getters below used for JSON serialisation
    public int getFirstResponseType() {
        return firstResponseType.getType();
    }

    public String getAction() {
        return action;
    }

    public void setAction(final String action) {
        this.action = action;
    }

    public String getDealReference() {
        return dealReference;
    }

    public long getInitialDealResponseElapsed() {
        return initialDealResponseElapsed;
    }

    public long getFirstPollElapsed() {
        return firstPollElapsed;
    }

    public long getManualDealResponseElapsed() {
        return manualDealResponseElapsed;
    }

    public long getTotalTimeElapsed() {
        return totalTimeElapsed;
    }

    // A System.nanoTime reading, meaningful only against other nanoTime values in the same process
    // and not as a wall-clock time.
    public long getStartTimestamp() {
        return startTimestamp;
    }

    public String getEpic() {
        return epic;
    }

    public String getConfirmSource() {
        return confirmSource;
    }

    // Written as the mode's name; this needs start or finish to have set a mode first.
    public String getLightstreamerMode() {
        return lightstreamerMode.getName();
    }

    public String getCarrier() {
        return carrier;
    }

    public String getConnectivity() {
        return connectivity;
    }

    public String getDeviceMake() {
        return deviceMake;
    }

    public void setEpic(final String epic) {
        this.epic = epic;
    }

    public String getLsServerName() {
        return lsServerName;
    }

    public String getDealId() {
        return dealId;
    }

    @JsonIgnore
    public String getLocalisedRef() {
        return localisedRef;
    }

    // Serialises metadata to a JSON string, so the payload carries it as a nested string rather
    // than an object. With no metadata, Jackson writes the text null. A serialisation failure is
    // logged and yields null.
    @JsonProperty("metadata")
    @Nullable
    public String getMetadata() {
        try {
            return objectMapper.writeValueAsString(this.metadata);
        } catch (final JsonProcessingException e) {
            Timber.e(e);
            return null;
        }
    }

    public void setMetadata(final ClientStatsMetadata metadata) {
        this.metadata = metadata;
    }

    // Lists only some of the fields; submit logs this text at debug level before posting.
    @Override
    public String toString() {
        return "TimingLogger{" +
                "lightstreamerMode=" + lightstreamerMode +
                ", action='" + action + '\'' +
                ", dealReference='" + dealReference + '\'' +
                ", finalStatus='" + finalStatus + '\'' +
                ", initialDealResponseElapsed=" + initialDealResponseElapsed +
                ", firstPollElapsed=" + firstPollElapsed +
                ", manualDealResponseElapsed=" + manualDealResponseElapsed +
                ", totalTimeElapsed=" + totalTimeElapsed +
                ", metadata=" + metadata +
                '}';
    }

    // start copies each name string into the posted action field.
    public enum Action {

        CREATE_POSITION("createPosition"),
        EDIT_POSITION("editPosition"),
        CLOSE_POSITION("closePosition"),
        CREATE_ORDER("createOrder"),
        EDIT_ORDER("editOrder"),
        DELETE_ORDER("deleteOrder");

        private final String name;

        Action(final String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Enumeration of the ways in which one of our dealing requests can be confirmed
     * on the server.
     */
    public enum ConfirmSource {

        LIGHT_STREAMER("lightstreamer"),
        /**
         * REST_CALL is written as "polling" in the confirmSource field.
         */
        REST_CALL("polling"),
        NO_CONFIRM("noConfirm");

        private final String source;

        ConfirmSource(final String source) {
            this.source = source;
        }

        public String getConfirmSource() {
            return this.source;
        }
    }

    // finish copies getStatus into the posted finalStatus field.
    public enum FinalStatus {

        CONFIRM("confirm"),
        FAILURE("failure"),
        TIMED_OUT("timedOut"),
        UNEXPECTED_ERROR("unexpectedError");

        private final String status;

        FinalStatus(final String status) {
            this.status = status;
        }

        public String getStatus() {
            return this.status;
        }
    }

    // getFirstResponseType writes these int codes, not the constant names.
    public enum FirstResponseType {

        NOTHING_RECEIVED(0),
        ORDER_STATUS_IN_PROGRESS(1),
        ORDER_STATUS_CONFIRMED(2),
        ORDER_STATUS_ACKNOWLEDGED(3),
        ORDER_STATUS_PARTIAL_FILL(4),
        ORDER_STATUS_REJECTED(5),
        ORDER_STATUS_ERROR(6);

        private final int type;

        FirstResponseType(final int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
