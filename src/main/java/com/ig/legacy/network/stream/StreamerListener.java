/*
 * Turns streaming-connection callbacks into a stream of true/false values: connected emits true,
 * and connecting or disconnected emits false. The latest value is kept in a BehaviorSubject, so a
 * subscriber that arrives late still gets the current state first.
 */
package com.ig.legacy.network.stream;

import androidx.annotation.NonNull;

import com.ig.lightstreamer.ConnectionStatusListener;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

/**
 * Registered as the connection listener; its only state is the subject below.
 */
class StreamerListener implements ConnectionStatusListener {

    /**
     * BehaviorSubject.create() has no initial value, so subscribers see nothing until the first
     * callback. toSerialized() lets callbacks from different threads call onNext without
     * overlapping.
     */
    private final Subject<Boolean> statusSubject = BehaviorSubject.<Boolean>create().toSerialized();

    @Inject
    StreamerListener() {
    }

    /**
     * A connection in progress is reported as not connected (false), so subscribers cannot tell
     * connecting apart from disconnected.
     */
    @Override
    public void onConnecting() {
        statusSubject.onNext(false);
    }

    @Override
    public void onConnected() {
        statusSubject.onNext(true);
    }

    @Override
    public void onDisconnected() {
        statusSubject.onNext(false);
    }

    /**
     * Returns the subject typed as Observable, so callers get the subscribe side only; the
     * callbacks above are what push values into it.
     */
    @NonNull
    Observable<Boolean> getStatusSubject() {
        return statusSubject;
    }
}
