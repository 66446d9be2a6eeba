/*
 * Holds the latest raw connection status string and passes each change to two listener lists: raw
 * listeners get the string as is, and status listeners get it mapped through Status to a
 * connecting, connected or disconnected callback. A new listener is told the current status at
 * once, then registered with the runnable tracker together with an Unlistener and a removal
 * runnable. Calling the Unlistener drops both the tracker entry and the listener; the removal
 * runnable drops a listener that is still present and logs the stack captured when it was added.
 */
package com.ig.lightstreamer;

import androidx.annotation.NonNull;

import com.ig.android.core.commons.logger.CoreSdkLogger;
import com.ig.lightstreamer.tracker.RunnableTracker;
import com.ig.lightstreamer.tracker.TrackerId;
import com.ig.lightstreamer.unsubscribe.Unlistener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ConnectionStatusNotifier {

  /**
   * Synchronized lists keep concurrent adds and removals consistent; notification iterates over
   * copies instead of locking.
   */
  @NonNull private final List<ConnectionStatusListener> statusListeners =
      Collections.synchronizedList(new ArrayList<ConnectionStatusListener>());
  @NonNull private final List<ConnectionRawStatusListener> rawStatusListeners =
          Collections.synchronizedList(new ArrayList<ConnectionRawStatusListener>());

  /**
   * Volatile so a value written in setStatus is visible to threads that read it in the add
   * methods; it starts as the DISCONNECTED label.
   */
  @NonNull private volatile String status = Status.DISCONNECTED.toString();

  @NonNull private final CoreSdkLogger logger;

  @NonNull private final RunnableTracker tracker;

  ConnectionStatusNotifier(
      @NonNull CoreSdkLogger logger, @NonNull RunnableTracker tracker) {
    this.logger = logger;
    this.tracker = tracker;
  }

  @NonNull private <T> Unlistener createUnlistener(@NonNull final List<T> listeners,
                                                   @NonNull final T listener,
                                                   final TrackerId trackerId) {
    // Removes the tracker entry before the listener, so a deliberately dropped listener no longer
    // has a removal runnable registered.
    return new Unlistener() {
      @Override
      public void unlisten() {
        tracker.remove(trackerId);
        listeners.remove(listener);
      }
    };
  }

  @NonNull private <T> Runnable createRemovalRunnable(@NonNull final String stackTrace,
                                                      @NonNull final List<T> listeners,
                                                      @NonNull final T listener) {
    return new Runnable() {
      @Override
      public void run() {
        // remove returns true only while the listener is still in the list, meaning its Unlistener
        // has not removed it, and only then is the leak logged.
        boolean exists = listeners.remove(listener);

        if (exists) {
          logger.error("LightstreamerSDK",
              "Unlistener should be unlistened using the Unlistener: " + stackTrace);
        }
      }
    };
  }

  /**
   * Captures the stack when the listener is added; StackTracePrinter drops the frames up to and
   * including this class.
   */
  @NonNull private String getStackTraceString() {
    StackTracePrinter stackTracePrinter =
        new StackTracePrinter(ConnectionStatusNotifier.class.getName(),
            Thread.currentThread()
                .getStackTrace());
    return stackTracePrinter.toFormattedString();
  }

  private void notifyListener(@NonNull Status status, @NonNull ConnectionStatusListener listener) {
    if (status.equals(Status.CONNECTING)) {
      listener.onConnecting();
    } else if (status.equals(Status.CONNECTED)) {
      listener.onConnected();
    } else if (status.equals(Status.DISCONNECTED)) {
      listener.onDisconnected();
    }
  }

  @NonNull private Unlistener trackRawListener(@NonNull ConnectionRawStatusListener statusListener) {
    TrackerId trackerId = new TrackerId();
    Runnable removalRunnable =
            createRemovalRunnable(getStackTraceString(), rawStatusListeners, statusListener);
    Unlistener unlistener = createUnlistener(rawStatusListeners, statusListener, trackerId);
    tracker.register(trackerId, removalRunnable, unlistener);
    return unlistener;
  }

  @NonNull private Unlistener trackStatusListener(@NonNull ConnectionStatusListener statusListener) {
    TrackerId trackerId = new TrackerId();
    Runnable removalRunnable =
        createRemovalRunnable(getStackTraceString(), statusListeners, statusListener);
    Unlistener unlistener = createUnlistener(statusListeners, statusListener, trackerId);
    tracker.register(trackerId, removalRunnable, unlistener);
    return unlistener;
  }

  /**
   * Copies let a listener unlisten, or add another listener, inside its callback without a
   * ConcurrentModificationException.
   */
  private void notifyListeners() {
    Status statusEnum = Status.byName(status);
    for (ConnectionStatusListener statusListener :
        new ArrayList<ConnectionStatusListener>(statusListeners)) {
      notifyListener(statusEnum, statusListener);
    }
    for (ConnectionRawStatusListener statusListener :
        new ArrayList<ConnectionRawStatusListener>(rawStatusListeners)) {
      statusListener.onStatusChanged(status);
    }
  }

  @NonNull Unlistener addRawStatusListener(@NonNull ConnectionRawStatusListener listener) {
    rawStatusListeners.add(listener);
    listener.onStatusChanged(status);
    return trackRawListener(listener);
  }

  @NonNull Unlistener addStatusListener(@NonNull ConnectionStatusListener listener) {
    statusListeners.add(listener);
    notifyListener(Status.byName(status), listener);
    return trackStatusListener(listener);
  }

  /**
   * Compares raw strings, so different strings that map to the same Status still notify status
   * listeners: CONNECTING then STALLED calls onConnecting twice, while a repeated CONNECTING is
   * dropped.
   */
  void setStatus(@NonNull String status) {
    if (this.status.equals(status)) {
      return;
    }

    this.status = status;
    notifyListeners();
  }
}
