/*
 * Listener contract for binders: an availability listener receives Boolean values and an error
 * listener receives GlobalErrors, and each add is paired with a remove of the same instance.
 */
package com.ig.legacy.android.controller.util;

import androidx.annotation.NonNull;

import com.ig.legacy.network.errorhandler.GlobalErrors;
import com.ig.legacy.updatable.Updatable;

/**
 * Adds and removes listeners for content availability and content errors.
 */
public interface Bindable {


    public void removeAvailableListener(@NonNull Updatable<Boolean> updatable);

    public void removeErrorListener(@NonNull Updatable<GlobalErrors> updatable);

    public void addAvailableListener(@NonNull Updatable<Boolean> updatable);

    public void addErrorListener(@NonNull Updatable<GlobalErrors> updatable);

}
