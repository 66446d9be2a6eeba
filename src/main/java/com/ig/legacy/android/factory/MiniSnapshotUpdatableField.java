package com.ig.legacy.android.factory;

/**
 * Fields of the mini snapshot that can be updated
 */
public enum MiniSnapshotUpdatableField {

    /**
     * Order carries no meaning; the extractor maps each constant by name.
     */
    BID,
    OFFER,
    UPDATE_TIME,
    CLIENT_TIME,
}
