package com.ig.legacy.android.controller.util;

import androidx.annotation.NonNull;

import com.ig.legacy.android.dataprovider.DataEventUpdatableFields;
import com.ig.legacy.network.errorhandler.GlobalErrors;
import com.ig.legacy.updatable.Updatable;
import com.ig.utils.Validate;

/**
 * Base {@link Bindable} that binds and unbinds listeners through the error helper
 * and exposes the request helper to subclasses.
 */
public class Binder implements Bindable {

    private final BindableHelper requestHelper;
    private final BindableHelper errorHelper;

    public Binder(@NonNull BindableHelper requestHelper, @NonNull BindableHelper errorHelper) {
        Validate.notNull(requestHelper);
        Validate.notNull(errorHelper);
        this.requestHelper = requestHelper;
        this.errorHelper = errorHelper;
    }

    /**
     * Both add methods bind through the error helper, and the current value is pushed at once if
     * one exists.
     */
    @Override
    public final void addAvailableListener(@NonNull Updatable<Boolean> updatable) {
        addListener(updatable, DataEventUpdatableFields.CONTENT_AVAILABLE);
    }

    @Override
    public final void addErrorListener(@NonNull Updatable<GlobalErrors> updatable) {
        addListener(updatable, DataEventUpdatableFields.CONTENT_ERROR);
    }

    /**
     * Binds the updatable to the field through errorHelper. The request helper is only exposed to
     * subclasses and is not used here.
     */
    protected final <T> void addListener(@NonNull Updatable<T> updatable, @NonNull Enum<?> field) {
        errorHelper.bindField(field, updatable);
    }

    @Override
    public final void removeAvailableListener(@NonNull Updatable<Boolean> updatable) {
        removeListener(updatable, DataEventUpdatableFields.CONTENT_AVAILABLE);
    }

    @Override
    public final void removeErrorListener(@NonNull Updatable<GlobalErrors> updatable) {
        removeListener(updatable, DataEventUpdatableFields.CONTENT_ERROR);
    }

    /**
     * Unbinds the updatable from the field through errorHelper.
     */
    protected final <T> void removeListener(@NonNull Updatable<T> updatable, @NonNull Enum<?> field) {
        errorHelper.unbindField(field, updatable);
    }

    protected BindableHelper getRequestHelper() {
        return requestHelper;
    }
}
