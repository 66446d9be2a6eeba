package com.ig.legacy.android.dataprovider;

import androidx.annotation.NonNull;

import com.ig.legacy.android.controller.validation.ValidationUpdatableField;
import com.ig.legacy.validator.ValidationResult;

/**
 * This class represents a {@link RequestHolder}, which is tied to a specific {@link ValidationResult}.
 * Once this holder's validation result changes, it updates the necessary {@link UpdatableNotifier} and respective
 * updatables are notified
 *
 * @param <R> the request type
 * @param <V> the validation result type
 */
public class ValidationRequestHolder<R, V extends ValidationResult> extends RequestHolder<R> {

    private V validation;

    public ValidationRequestHolder(R request, @NonNull UpdatableNotifier notifier) {
        super(request, notifier);
    }

    public V getValidation() {
        return validation;
    }

    public void setValidation(V validation) {
        // The previous value is kept so VALIDATION fires only on a real change.
        V old = this.validation;
        this.validation = validation;
        getNotifier().notifyIfChanged(old, validation, ValidationUpdatableField.VALIDATION);
    }
}
