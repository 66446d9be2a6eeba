package com.ig.lightstreamer;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.ig.lightstreamer.connectiondetails.ConnectionDetails;
import com.ig.lightstreamer.subscription.StreamerListener;
import com.ig.lightstreamer.subscription.StreamerSubscription;
import com.ig.lightstreamer.unsubscribe.Unlistener;
import com.ig.lightstreamer.unsubscribe.Unsubscriber;

/**
 * A client for a streaming server that shares one connection among subscriptions.
 */
public interface StreamerClient {
    /**
     * Add a status listener that will be notified when the connection status changes.
     * Note: To prevent memory leaks the StatusListener should be unregistered using the Unlistener
     * returned.
     * Lightstreamer server returns the status of the connection as a String.
     * This String will then be used to notify the listener about the connection status.
     *
     * @param statusListener A listener that will be updated about the connection status
     * @return {@link Unlistener} the object that manages the deregistration of the statusListener
     * @see ConnectionRawStatusListener
     * @see Unlistener
     */
    @CheckResult
    @NonNull
    Unlistener addConnectionRawStatusListener(@NonNull ConnectionRawStatusListener statusListener);

    /**
     * Add a status listener that will be notified when the connection status changes.
     * Note: To prevent memory leaks the StatusListener should be unregistered using the Unlistener
     * returned.
     * Lightstreamer server returns the status of the connection as a String.
     * This String will then be used to notify a more human readable status.
     *
     * @param statusListener A listener that will be updated about the connection status
     * @return {@link Unlistener} the object that manages the deregistration of the statusListener
     * @see ConnectionStatusListener
     * @see Unlistener
     */
    @CheckResult
    @NonNull
    Unlistener addConnectionStatusListener(@NonNull ConnectionStatusListener statusListener);

    /**
     * Subscribe to the server to listen for updates about the given {@link StreamerSubscription}.
     * This method will always perform a subscription, the same subscription can be made several
     * times.
     * To reduce the number of connections to the Streamer Server, subsequent subscriptions will
     * re-use the same connection.
     * To prevent memory leaks an {@link Unsubscriber} will be returned which, when run, will
     * handle unsubscribing from the subscription and closing the connection when necessary.
     *
     * @param subscription The details about the streamer subscription. i.e. datasource, type and
     *                     selector
     * @param listener     that will be notified when a new value is received from the streamer server
     * @return An Unsubscriber that when run will unsubscribe from the current subscription.
     */
    @CheckResult
    @NonNull
    Unsubscriber subscribe(@NonNull StreamerSubscription subscription,
                           @NonNull StreamerListener listener);

    /**
     * Sets the connection details that will be used any time a connection is opened.
     *
     * @param connectionDetails with details required to connect to streamer server i.e. server
     *                          address and credentials
     */
    void setConnectionDetails(@NonNull ConnectionDetails connectionDetails);

}
