package com.ig.legacy.android.lightstreamer;

/**
 * Lightstreamer feed descriptors, used as prefixes of subscription strings.
 */
public enum LightstreamerFeedDescriptor {
    /**
     * Each id is prepended to a subscription string's field list, e.g. V2-M- then the codes.
     */
    V2_F("V2-F-"),
    V2_L("V2-L-"),
    V2_M("V2-M-"),
    V2_AD("V2-AD-"),
    M___MGE("M___.MGE"),
    M___MG("M___.MG"),
    ERS("-ERS"),
    MSG_HANDLER("MESSAGE_EVENT_HANDLER");

    private final String id;

    LightstreamerFeedDescriptor(String id) {
        this.id = id;
    }

    /**
     * @return the descriptor prefix
     */
    public String getId() {
        return id;
    }
}
