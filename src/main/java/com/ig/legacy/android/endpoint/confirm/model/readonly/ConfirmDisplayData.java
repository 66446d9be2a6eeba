/*
 * Exposes label/value pairs in insertion order, since LinkedHashMap keeps that order, plus a
 * rejection message.
 */
package com.ig.legacy.android.endpoint.confirm.model.readonly;

import java.util.LinkedHashMap;

public interface ConfirmDisplayData {

    LinkedHashMap<String, ConfirmValueLabelPair> getPairs();
    Rejection getRejectionMessage();
}
