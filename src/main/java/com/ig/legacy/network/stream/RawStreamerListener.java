package com.ig.legacy.network.stream;

import androidx.annotation.NonNull;

import com.ig.lightstreamer.ConnectionRawStatusListener;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

/**
 * Contains listeners for raw statuses about streamer status. Listeners are thread-safe. Strict
 * callback order is guaranteed.
 */
class RawStreamerListener implements ConnectionRawStatusListener {

    /**
     * Serialized so that calls to onNext from several threads are kept in order. Being a
     * BehaviorSubject, it replays the last status.
     */
    private final Subject<String> statusSubject = BehaviorSubject.<String>create().toSerialized();

    @Inject
    RawStreamerListener() {
        // empty
    }

    @NonNull
    Observable<String> getStatusSubject() {
        return statusSubject;
    }

    @Override
    public void onStatusChanged(@NonNull String status) {
        statusSubject.onNext(status);
    }
}
