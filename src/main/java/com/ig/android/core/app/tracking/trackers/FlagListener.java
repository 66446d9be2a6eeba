/*
 * Callback contract that receives a boolean flag's new value each time it changes.
 */
package com.ig.android.core.app.tracking.trackers;

interface FlagListener {
    void onFlagChanged(boolean newFlagValue);
}
