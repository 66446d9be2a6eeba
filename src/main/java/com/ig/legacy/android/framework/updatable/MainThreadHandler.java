/*
 * Single process-wide Handler on the main looper, used to post work to the main thread and to tell
 * whether the caller is already on it. initialise must run before getInstance, which otherwise
 * throws.
 */
package com.ig.legacy.android.framework.updatable;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.ig.utils.Validate;

public class MainThreadHandler extends Handler {
    private static MainThreadHandler instance;
    /**
     * Field initialisers run after the super constructor binds the main looper, so this holds the
     * main thread's id.
     */
    private final long threadId = this.getLooper().getThread().getId();

    private MainThreadHandler() {
        super(Looper.getMainLooper());
    }

    public static void initialise() {
        instance = new MainThreadHandler();
    }

    public static MainThreadHandler getInstance() {
        if (instance == null) {
            throw new RuntimeException("MainThreadHandler not initialised");
        } else {
            return instance;
        }
    }

    @VisibleForTesting
    public static void setTestingInstance(@NonNull MainThreadHandler handler) {
        Validate.notNull(handler);
        instance = handler;
    }

    public long getThreadId() {
        return this.threadId;
    }
}
