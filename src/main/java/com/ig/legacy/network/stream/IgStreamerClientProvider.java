package com.ig.legacy.network.stream;

import androidx.annotation.NonNull;

import com.ig.android.core.base.ApplicationScope;
import com.ig.android.core.commons.logger.CoreSdkLogger;
import com.ig.android.core.lightstreamer.rx.StreamerClientProvider;
import com.ig.android.core.lightstreamer.rx.UnsubscriberAdapter;
import com.ig.legacy.network.stream.model.LightstreamerAuthData;
import com.ig.lightstreamer.ErrorListener;
import com.ig.lightstreamer.LStreamerClient;
import com.ig.lightstreamer.StreamerClient;
import com.ig.lightstreamer.connectiondetails.ConnectionDetails;
import com.ig.lightstreamer.connectiondetails.Credentials;
import com.ig.lightstreamer.connectiondetails.TimeOut;
import com.ig.lightstreamer.tracker.RunnableTracker;
import com.ig.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

import java.net.URI;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * Provider of a single instance of {@link LStreamerClient}. Manages its lifecycle by subscribing on
 * {@link LightstreamerAuthData} source. If this source emits an empty LightstreamerAuthData, it
 * acts as if a user has logged out.
 * <p>
 * Usage:
 * <p>
 * Get a streamer with {@link #streamerClient()} and subscribe to it.
 * <p>
 * This provider will automatically subscribe to new {@link LightstreamerAuthData} and establish a
 * streamer connection, or drop the streamer, depending on given LightstreamerAuthData.
 */
@ApplicationScope
public class IgStreamerClientProvider implements StreamerClientProvider {

    private final LightstreamerAuthDataProvider authDataProvider;
    private final ErrorListener errorListener;
    private final CoreSdkLogger logger;
    private final StreamerListener streamerListener;
    private final RawStreamerListener rawStreamerListener;
    private final RunnableTracker tracker;
    private final ScheduledExecutorService executorService;
    /**
     * A BehaviorSubject replays the latest client to late subscribers.
     */
    private BehaviorSubject<StreamerClient> clientSubject = BehaviorSubject.create();
    private CompositeDisposable disposables = new CompositeDisposable();

    // Lazily created instance of a streamerClient
    private StreamerClient streamerClient;

    @Inject
    IgStreamerClientProvider(LightstreamerAuthDataProvider authDataProvider,
            ErrorListener errorListener,
            CoreSdkLogger logger, StreamerListener streamerListener,
            RawStreamerListener rawStreamerListener,
            RunnableTracker tracker, ScheduledExecutorService executorService) {

        this.authDataProvider = authDataProvider;
        this.errorListener = errorListener;
        this.logger = logger;
        this.streamerListener = streamerListener;
        this.rawStreamerListener = rawStreamerListener;
        this.tracker = tracker;
        this.executorService = executorService;

        // Subscribing in the constructor means auth data starts flowing as soon as the object is
        // injected.
        observeAuthData();
    }

    /**
     * Returns existing streamer client or creates a new one. If {@code authData} is empty, an
     * {@link EmptyStreamerClient} is returned and the status listeners of the existing streamer
     * client are removed.
     *
     * @param authData to be used to create a streamerClient instance
     * @return a streamer client instance
     * @throws IllegalArgumentException if invalid connection data are given (e.g wrong server
     * address)
     */
    @NonNull
    private StreamerClient createStreamerClient(LightstreamerAuthData authData) {
        if (authData.isEmpty()) {
            // Dropping the reference makes the next non-empty auth data build a new client.
            streamerClient = null;
            // Releases the status listeners attached to the dropped client.
            disposables.clear();
            return new EmptyStreamerClient();
        }
        // The client is built only once per session; later auth data only updates its connection
        // details.
        if (streamerClient == null) {
            try {
                streamerClient = new LStreamerClient.Builder(errorListener, executorService,
                        tracker).setLogger(logger).setTimeOut(
                        new TimeOut(10000L, TimeUnit.MILLISECONDS)).build();

                UnsubscriberAdapter unsubscriber =
                        new UnsubscriberAdapter(
                                streamerClient.addConnectionStatusListener(streamerListener));
                UnsubscriberAdapter rawUnsubscriber =
                        new UnsubscriberAdapter(streamerClient.addConnectionRawStatusListener(
                                rawStreamerListener));
                // Stored so that empty auth data can later detach both listeners.
                disposables.addAll(unsubscriber, rawUnsubscriber);
            } catch (IllegalArgumentException e) {
                throw new IllegalArgumentException("Wrong ConnectionDetails", e);
            }
        }
        // Runs on every non-empty emission, so new endpoint or credentials are applied to the same
        // client.
        streamerClient.setConnectionDetails(buildConnectionDetails(authData));
        return streamerClient;
    }

    private ConnectionDetails buildConnectionDetails(LightstreamerAuthData authData) {
        try {
            String serverUrl = authData.getLightstreamerEndpoint();
            String accountId = authData.getAccountId();
            String cst = authData.getCst();
            ConnectionDetails.Builder builder = new ConnectionDetails.Builder(serverUrl);

            // Credentials are attached only for a non-blank account id; otherwise the connection
            // is made without them.
            if (!StringUtils.isBlank(accountId)) {
                // The cst value is passed for both credential fields.
                Credentials credentials = new Credentials(accountId, cst, cst);
                builder.withCredentials(credentials);
            }

            Timber.d(
                    "getConnectionDetails serverUrl:" + URI.create(serverUrl).normalize() +
                            ",accountId:" + accountId
                    , new Object[0]);
            return builder.build();
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("Wrong ConnectionDetails", e);
        }
    }

    /**
     * Subscribe for {@link LightstreamerAuthData} source. After a value is emitted, either
     * create a new streamer client or update the existing one, if authData is not empty.
     * Otherwise the existing streamerClient is dropped and its status listeners are removed.
     */
    private void observeAuthData() {
        authDataProvider.getAuthData()
                .concatMap(authData -> {
                    try {
                        return Observable.just(createStreamerClient(authData));
                    } catch (IllegalArgumentException e) {
                        // Invalid connection data is logged and skipped; later auth data still flows.
                        Timber.e(e);
                        return Observable.<StreamerClient>empty();
                    }
                })
                .subscribe(clientSubject::onNext, Timber::e);
    }

    @NotNull
    @Override
    public Observable<String> statusMessage() {
        // Replays the latest raw status string.
        return rawStreamerListener.getStatusSubject();
    }

    @Override
    @NonNull
    /*
      * This method will ALWAYS provide an instance of StreamerClient.
      * It doesn't matter if user has any connectionDetails registered or not,
      * because if there are no connectionDetails, dummy empty streamer will be provided.
      * */
    public Observable<StreamerClient> client() {
        return clientSubject;
    }

    @NonNull
    @Override
    public Observable<Boolean> status() {
        // Replays the latest connection state.
        return streamerListener.getStatusSubject();
    }
}
