/*
 * Three stop kinds: a plain stop, a trailing stop and a guaranteed stop.
 */
package com.ig.legacy.model;

public enum StopType {
    STOP,
    TRAILING,
    GUARANTEED
}
