/*
 * Declares four plain enum constants with no fields or methods.
 */
package com.ig.legacy.android.ui.screen.signals;

public enum IntentExtra{
    IS_SIGNAL_LIST_TO_BE_SHOWN,
    SIGNAL_ID,
    SIGNAL_NAME,
    DYNAMIC_HIERARCHY_REFERENCE
}
