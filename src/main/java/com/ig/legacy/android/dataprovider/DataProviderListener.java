package com.ig.legacy.android.dataprovider;

/**
 * Receives provider state changes; messages queued while no listener was attached are replayed
 * when one is added.
 */
public interface DataProviderListener {

    /**
     * @see #onMessage(BaseProvider, Message)
     */
    enum Message {
        DATA_REQUESTED,
        DATA_RECEIVED,
        DATA_FAILED
    }

    /**
     * This will be called when the provider has changed state owing to an event.
     *
     * @param provider the provider calling the method
     * @param message  the message being sent
     */
    void onMessage(BaseProvider<?> provider, Message message);

}
