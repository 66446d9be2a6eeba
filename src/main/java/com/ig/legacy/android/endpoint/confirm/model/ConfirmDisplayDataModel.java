/*
 * Holds parsed display data: an ordered map of labelled values plus an optional rejection message.
 * The custom deserializer named in the annotation builds it, instead of default bean binding.
 */
package com.ig.legacy.android.endpoint.confirm.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.ig.legacy.android.endpoint.confirm.model.readonly.ConfirmDisplayData;
import com.ig.legacy.android.endpoint.confirm.model.readonly.ConfirmValueLabelPair;
import com.ig.legacy.android.endpoint.confirm.model.readonly.Rejection;

import java.util.LinkedHashMap;

@JsonDeserialize(using = ConfirmDisplayDataModelDeserializer.class)
public class ConfirmDisplayDataModel implements ConfirmDisplayData {

    /**
     * Entry order follows the order of fields in the JSON; the map stays null when the JSON has no
     * pair fields.
     */
    private LinkedHashMap<String, ConfirmValueLabelPair> pairs;
    /**
     * Null when the JSON has no rejectionMessage field.
     */
    private RejectionModel rejectionMessage;

    @Override
    public LinkedHashMap<String, ConfirmValueLabelPair> getPairs() {
        return pairs;
    }

    @Override
    public Rejection getRejectionMessage() {
        return rejectionMessage;
    }

    public void setPairs(LinkedHashMap<String, ConfirmValueLabelPair> pairs) {
        this.pairs = pairs;
    }

    public void setRejectionMessage(RejectionModel rejectionMessage) {
        this.rejectionMessage = rejectionMessage;
    }

}
