/*
 * Builds the password reset subcomponent from the app component, passing a new PasswordResetModule
 * on every call, so scoped objects are never shared between two created graphs.
 */
package com.ig.legacy.passwordreset.android.di;

import com.ig.legacy.di.GraphFactory;
import com.ig.legacy.di.LegacyAppComponent;

public class PasswordResetGraphFactory implements GraphFactory<PasswordResetComponent> {

    @Override
    public PasswordResetComponent createGraph(LegacyAppComponent legacyAppComponent) {
        return legacyAppComponent.createPasswordResetComponent(new PasswordResetModule());
    }
}
