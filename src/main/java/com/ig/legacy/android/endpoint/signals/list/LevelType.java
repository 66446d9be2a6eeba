/*
 * Kinds of price level a signal Level can mark.
 */
package com.ig.legacy.android.endpoint.signals.list;

public enum LevelType {
    ENTRY, TARGET, STOP, SUPPORT, RESISTANCE
}
