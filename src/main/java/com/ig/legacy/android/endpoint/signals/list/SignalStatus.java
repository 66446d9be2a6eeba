/*
 * The three status values a signal can carry.
 */
package com.ig.legacy.android.endpoint.signals.list;

public enum SignalStatus {
    NEW, EXPIRE, REMOVE
}
