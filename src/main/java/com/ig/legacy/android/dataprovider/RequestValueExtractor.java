package com.ig.legacy.android.dataprovider;

import com.ig.utils.Validate;

/**
 * Value extractor for {@link RequestHolder}
 *
 * @param <ExtractionType> the extraction type
 * @param <RequestHolderType> the request holder type
 */
public class RequestValueExtractor<RequestHolderType extends RequestHolder, ExtractionType extends Enum<ExtractionType>> implements Extractor<ExtractionType> {

    private final RequestHolderType requestHolder;

    /**
     * Constructs the {@link RequestValueExtractor}
     *
     * @param requestHolder the request holder for this extractor to extract from
     */
    public RequestValueExtractor(final RequestHolderType requestHolder) {
        Validate.notNull(requestHolder);
        this.requestHolder = requestHolder;
    }

    /**
     * Only IN_PROGRESS is supported; any other field, including the DataEventUpdatableFields
     * content fields, throws IllegalArgumentException. A null field would throw
     * NullPointerException when its name is read for the message.
     */
    @Override
    public Object extract(Enum<?> field) {

        //Only the in progress field is supported
        if (!DataEventUpdatableFields.IN_PROGRESS.equals(field)) {
            throw new IllegalArgumentException("ValueExtractor does not cater for all DataEventUpdatableFields fields: " + field.name() + " is missing");
        }

        return requestHolder.isInProgress();
    }

    protected RequestHolderType getRequestHolder() {
        return requestHolder;
    }

}
