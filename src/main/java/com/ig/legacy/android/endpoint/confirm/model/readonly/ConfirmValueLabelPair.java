/*
 * Read-only pair of a display label and its value.
 */
package com.ig.legacy.android.endpoint.confirm.model.readonly;

public interface ConfirmValueLabelPair {

    String getLabel();
    String getValue();
}
