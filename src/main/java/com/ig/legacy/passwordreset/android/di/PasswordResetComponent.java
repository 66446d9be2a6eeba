/*
 * Dagger subcomponent for the password reset screen, built from PasswordResetModule and bound to
 * the legacy activity scope; inject fills a PasswordResetActivity's injectable members from that
 * graph.
 */
package com.ig.legacy.passwordreset.android.di;

import com.ig.legacy.di.scope.LegacyActivityScope;
import com.ig.legacy.passwordreset.android.presentation.PasswordResetActivity;
import dagger.Subcomponent;

@LegacyActivityScope
@Subcomponent(modules = PasswordResetModule.class)
public interface PasswordResetComponent {
    void inject(PasswordResetActivity activity);
}
