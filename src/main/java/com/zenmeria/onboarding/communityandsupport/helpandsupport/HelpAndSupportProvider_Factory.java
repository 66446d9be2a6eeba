/*
 * Produces HelpAndSupportProvider objects with no dependencies. get delegates to newInstance,
 * which builds a new provider on each call, so nothing is cached here.
 */
package com.zenmeria.onboarding.communityandsupport.helpandsupport;

import dagger.internal.Factory;

public final class HelpAndSupportProvider_Factory implements Factory<HelpAndSupportProvider> {

    @Override
    public HelpAndSupportProvider get() {
        return newInstance();
    }

    public static HelpAndSupportProvider newInstance() {
        return new HelpAndSupportProvider();
    }

    private static final class StaticLoader {

        static {
            new HelpAndSupportProvider_Factory();
        }
    }
}
