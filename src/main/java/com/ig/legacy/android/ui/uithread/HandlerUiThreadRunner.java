/*
 * Schedules callbacks onto the Android main thread by posting them to a main-Looper Handler, so
 * they run later even when scheduled from that thread.
 */
package com.ig.legacy.android.ui.uithread;

import android.os.Handler;
import android.os.Looper;

import com.ig.legacy.CallbackScheduler;

public class HandlerUiThreadRunner implements CallbackScheduler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void schedule(Runnable runnable) {
        handler.post(runnable);
    }
}
