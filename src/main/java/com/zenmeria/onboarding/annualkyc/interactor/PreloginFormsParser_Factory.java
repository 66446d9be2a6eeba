package com.zenmeria.onboarding.annualkyc.interactor;

import dagger.internal.Factory;

/**
 * Creates PreloginFormsParser objects, which need no dependencies. create hands out one shared
 * factory, while every get builds a new parser.
 */
public final class PreloginFormsParser_Factory implements Factory<PreloginFormsParser> {

    @Override
    public PreloginFormsParser get() {
        return newInstance();
    }

    public static PreloginFormsParser_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PreloginFormsParser newInstance() {
        return new PreloginFormsParser();
    }

    /**
     * The JVM builds INSTANCE when create first touches this holder class, and class
     * initialization makes that thread-safe.
     */
    private static final class InstanceHolder {
        private static final PreloginFormsParser_Factory INSTANCE =
                new PreloginFormsParser_Factory();
    }
}
