/*
 * Builds QuickFxConfirmationResultFormatter objects, which take no dependencies, so get() and
 * newInstance both call the no-argument constructor and return a new formatter each time.
 */
package com.ig.android.core.dealing.deal;

import dagger.internal.Factory;

public final class QuickFxConfirmationResultFormatter_Factory implements Factory<QuickFxConfirmationResultFormatter> {
    @Override
    public QuickFxConfirmationResultFormatter get() {
        return newInstance();
    }

    public static QuickFxConfirmationResultFormatter newInstance() {
        return new QuickFxConfirmationResultFormatter();
    }

    private static final class InstanceHolder {
        static {
            new QuickFxConfirmationResultFormatter_Factory();
        }
    }
}
