/*
 * Holds the latest heartbeat interval from a streaming update, and the elapsed-realtime moment it
 * arrived, and pushes itself to registered updatables. onUpdate parses field 1 as seconds, stamps
 * the time and notifies HEARTBEAT updatables. register replays the current state to a new
 * HEARTBEAT updatable once an interval above zero is known. The interval is 0 until the first
 * update, so isEmpty is true before then.
 */
package com.ig.legacy.android.heartbeat;

import com.ig.android.core.base.ApplicationScope;
import com.ig.android.core.base.time.TimeProvider;
import com.ig.legacy.android.endpoint.lightstreamer.Streamable;
import com.ig.legacy.android.endpoint.lightstreamer.UpdateInfo;
import com.ig.legacy.updatable.Updatable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@ApplicationScope
public class Heartbeat extends Streamable {

    private final TimeProvider timeProvider;
    private long intervalSeconds = 0L;
    private long lastUpdateTime;

    @Inject
    Heartbeat(TimeProvider timeProvider) {
        this.timeProvider = timeProvider;
    }

    @Override
    public void onUpdate(final UpdateInfo updateInfo) {
        // Long.parseLong throws NumberFormatException if field 1 is not a plain integer, and then
        // neither the time nor the updatables change.
        intervalSeconds = Long.parseLong(updateInfo.getValue(1));
        lastUpdateTime = timeProvider.elapsedRealtime();
        update(HeartbeatUpdatableFields.HEARTBEAT, this);
    }

    @Override
    public synchronized void register(Enum<?> fid, Updatable<?> updatable) {
        super.register(fid, updatable);
        if (fid == HeartbeatUpdatableFields.HEARTBEAT && !isEmpty()) {
            notifyUpdatable(updatable, this);
        }
    }

    public long getIntervalMillis() {
        return TimeUnit.SECONDS.toMillis(getIntervalSeconds());
    }

    public long getIntervalSeconds() {
        return intervalSeconds;
    }

    public long getTimeSinceLastUpdateInMilliseconds() {
        // Until the first update lastUpdateTime is 0, so the result is the whole elapsed-realtime
        // reading.
        return timeProvider.elapsedRealtime() - lastUpdateTime;
    }

    public boolean isEmpty() {
        return intervalSeconds <= 0L;
    }

    public enum HeartbeatUpdatableFields {
        HEARTBEAT
    }
}
