/*
 * Controller exposing start and release calls, neither taking arguments nor returning results.
 */
package com.ig.legacy.market.mini;

public interface MiniSnapshotController {
    void start();

    void release();
}
