/*
 * Creates ReportFormatter through its no-argument constructor. get() delegates to newInstance(),
 * so each call returns a new formatter.
 */
package com.ig.android.core.dealing.format;

import dagger.internal.Factory;

public final class ReportFormatter_Factory implements Factory<ReportFormatter> {

    @Override
    public ReportFormatter get() {
        return newInstance();
    }

    public static ReportFormatter newInstance() {
        return new ReportFormatter();
    }

    private static final class InstanceHolder {
        static {
            new ReportFormatter_Factory();
        }
    }
}
