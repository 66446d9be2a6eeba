/*
 * Supplies the AlertDetailsMode held by an AlertDetailsModule: get() calls the static mode(),
 * which asks module.mode() on every request and rejects a null result.
 */
package com.ig.android.core.dealing.alerts.di;

import com.ig.android.core.dealing.alerts.alertdetails.AlertDetailsMode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlertDetailsModule_ModeFactory implements Factory <AlertDetailsMode> {
    private final AlertDetailsModule module;

    public AlertDetailsModule_ModeFactory(AlertDetailsModule module) {
        this.module = module;
    }

    public static AlertDetailsModule_ModeFactory create(AlertDetailsModule module) {
        return new AlertDetailsModule_ModeFactory(module);
    }

    /**
     * Throws NullPointerException with this message when module.mode() returns null.
     */
    public static AlertDetailsMode mode(AlertDetailsModule module) {
        return Preconditions.checkNotNull(module.mode(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AlertDetailsMode get() {
        // Nothing is cached here, so each call returns whatever module.mode() gives at that
        // moment.
        return mode(module);
    }
}
