/*
 * Gates a BasicController submit on a validation result kept in the request holder: the validator
 * runs once at construction and again on each validate call, while submit checks only the stored
 * result.
 */
package com.ig.legacy.android.controller.util;

import androidx.annotation.NonNull;

import com.ig.legacy.android.dataprovider.ValidationRequestHolder;
import com.ig.legacy.validator.NewValidator;
import com.ig.legacy.validator.ValidationResult;
import com.ig.utils.Validate;

/**
 * Basic validation controller.
 * It is responsible for getting view value and for validation of input.
 * In case of successful validation it send request to data provider.
 */
public final class BasicValidationController<T, V extends ValidationResult> {

    private final ValidationRequestHolder<T, V> requestHolder;
    private final BasicController<T> controller;
    private final NewValidator<V> validator;

    public BasicValidationController(@NonNull ValidationRequestHolder<T, V> requestHolder,
                                     @NonNull BasicController<T> controller,
                                     @NonNull NewValidator<V> validator) {
        Validate.notNull(requestHolder);
        Validate.notNull(controller);
        Validate.notNull(validator);
        this.requestHolder = requestHolder;
        this.controller = controller;
        this.validator = validator;
        // Running validation here stores a result before any submit, so getValidation has a value
        // to check on the first submit.
        this.validate();
    }

    public void unbind() {
        controller.unbind();
    }

    public V validate() {
        V result = validator.validate();
        requestHolder.setValidation(result);
        return result;
    }

    public void submit() {
        // The stored result is read, not recomputed, so validate must be called after input
        // changes or submit acts on a stale result.
        if (!requestHolder.getValidation().isValid()) {
            throw new IllegalStateException("The request is not valid");
        }
        controller.submit();
    }

    public T getRequest() {
        return controller.getRequest();
    }
}
