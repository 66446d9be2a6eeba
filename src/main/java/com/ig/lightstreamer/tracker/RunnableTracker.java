package com.ig.lightstreamer.tracker;

import androidx.annotation.NonNull;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Track objects and run a corresponding callback when those objects become unreachable.
 */
public class RunnableTracker {
    /**
     * The reference must stay strongly held here until it is enqueued; a phantom reference that is
     * itself collected is never enqueued, so its callback never runs.
     */
    private final Map<TrackerId, TrackerReference> trackers = Collections.synchronizedMap(new HashMap<TrackerId, TrackerReference>());

    /**
     * Every TrackerReference is registered with this one queue, which the reaper thread drains.
     */
    private final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();

    /** The thread to start if not already started and to cleanup the dead references queue. */
    private volatile Thread reaperThread;


    /**
     * One daemon thread per tracker that blocks on the queue and runs callbacks one at a time.
     */
    private final class ReaperThread extends Thread {
        ReaperThread() {
            super("Runnable Reaper");
            setPriority(Thread.MIN_PRIORITY);
            setDaemon(true); // don't prevent the JVM from exiting
        }

        @Override
        public void run() {
            while (true) {
                try {
                    // Blocks until the collector enqueues a reference; only TrackerReference
                    // instances are ever put on this queue.
                    TrackerReference ref = (TrackerReference) referenceQueue.remove();
                    // Drop the map entry only if it still holds this reference; a newer entry
                    // registered under the same id is kept.
                    synchronized (trackers) {
                        if (trackers.get(ref.trackerId) == ref) {
                            trackers.remove(ref.trackerId);
                        }
                    }
                    // A callback that throws does not end this loop, so later callbacks still run.
                    try {
                        ref.runCallback();
                    } catch (RuntimeException ignored) {}
                    ref.clear();
                } catch (InterruptedException ignored) {}
            }
        }
    }

    /**
     * Double-checked start on the volatile field so at most one reaper thread is created per
     * tracker.
     */
    private void startReaper() {
        if (reaperThread == null) {
            synchronized (this) {
                if (reaperThread == null) {
                    reaperThread = new ReaperThread();
                    reaperThread.start();
                }
            }
        }
    }

    /**
     * After this the reference is no longer held, so the callback normally does not run for that
     * id.
     */
    public void remove(@NonNull TrackerId trackerId) {
        trackers.remove(trackerId);
    }

    /**
     * Track the object, running whatever the callback is when the tracked object becomes unreachable.
     * @param trackedObject the object to track
     * @param callback what to run when the tracked object is no longer reachable
     */
    public void register(@NonNull TrackerId id, @NonNull Runnable callback, @NonNull Object trackedObject) {
        // The reaper is started before the reference can be enqueued, so no dead reference waits
        // unnoticed.
        startReaper();
        // Registering an id that is already present replaces the earlier reference, which may then
        // be collected without its callback running.
        trackers.put(id, new TrackerReference(id, callback, trackedObject, referenceQueue));
    }

    /**
     * Holds the callback and id but never the tracked object, so tracking does not keep it alive.
     */
    private static final class TrackerReference extends PhantomReference<Object> {
        private final Runnable runnable;
        private final TrackerId trackerId;

        TrackerReference(TrackerId id, Runnable runnable, Object tracked, ReferenceQueue<? super Object> queue) {
            super(tracked, queue);
            trackerId = id;
            this.runnable = runnable;
        }

        void runCallback() {
            runnable.run();
        }
    }
}
