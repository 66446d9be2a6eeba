/*
 * Adds the validation field to request extraction: VALIDATION is answered from the holder's
 * current validation result, and any other field goes to the parent, which accepts only
 * IN_PROGRESS and rejects the rest with IllegalArgumentException.
 */
package com.ig.legacy.android.dataprovider;

import com.ig.legacy.android.controller.validation.ValidationUpdatableField;

public class RequestValueValidationExtractor<RequestHolderType extends ValidationRequestHolder, ExtractionType extends Enum<ExtractionType>>
        extends RequestValueExtractor<RequestHolderType, ExtractionType> {

    public RequestValueValidationExtractor(final RequestHolderType requestHolder) {
        super(requestHolder);
    }

    @Override
    public Object extract(Enum<?> field) {
        //Return Validation result if requested
        if (ValidationUpdatableField.VALIDATION.equals(field)) {
            return getRequestHolder().getValidation();
        }
        return super.extract(field);
    }

}
