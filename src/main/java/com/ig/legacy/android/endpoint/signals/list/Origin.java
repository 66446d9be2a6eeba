/*
 * The two sources a signal's origin can take.
 */
package com.ig.legacy.android.endpoint.signals.list;

public enum Origin {
    AUTOCHARTIST, PIA
}
