/*
 * Maps each mini snapshot field to the matching container getter, so a bound view reads bid,
 * offer, update time or client time from the current snapshot rather than from the value passed
 * in.
 */
package com.ig.legacy.android.factory;

import androidx.annotation.NonNull;

import com.ig.legacy.android.dataprovider.ValueExtractor;

/**
 * Value extractor from the mini snapshot container
 */
public final class MiniSnapshotValueExtractor extends ValueExtractor<MiniSnapshotContainer, MiniSnapshotUpdatableField> {

    /**
     * @param container to extract the value from
     */
    public MiniSnapshotValueExtractor(@NonNull MiniSnapshotContainer container) {
        super(container);
    }

    @Override
    protected Object extractValue(MiniSnapshotUpdatableField field, Object value) {

        Object extractedValue;

        // The passed value is ignored for the four known fields; for example, extracting BID
        // returns getContainer().getBid() whatever value arrives.
        switch (field) {

            case BID:
                extractedValue = getContainer().getBid();
                break;

            case OFFER:
                extractedValue = getContainer().getOffer();
                break;

            case UPDATE_TIME:
                extractedValue = getContainer().getUpdateTime();
                break;

            case CLIENT_TIME:
                extractedValue = getContainer().getClientTime();
                break;

            // No current constant reaches this branch; any other field would get the passed value
            // back.
            default:
                extractedValue = value;
        }
        return extractedValue;
    }
}
