package com.ig.legacy.utils.android;

import javax.inject.Inject;

/**
 * The DelayedScheduler of the legacy graph.
 */
public class HandlerDelayedScheduler implements DelayedScheduler {

    @Inject
    public HandlerDelayedScheduler() {
    }
}
