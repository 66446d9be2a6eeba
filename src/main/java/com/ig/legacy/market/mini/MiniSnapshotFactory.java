/*
 * Provides accessors for a mini snapshot's bindable and its controller.
 */
package com.ig.legacy.market.mini;

public interface MiniSnapshotFactory {

    MiniSnapshotBindable getMiniSnapshotBindable();

    MiniSnapshotController getMiniSnapshotController();

}
