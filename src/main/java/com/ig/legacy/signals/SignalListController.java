/*
 * Lifecycle of the signal-list request: reset, load and release.
 */
package com.ig.legacy.signals;

public interface SignalListController {
    void reset();
    void load();
    void release();
}
