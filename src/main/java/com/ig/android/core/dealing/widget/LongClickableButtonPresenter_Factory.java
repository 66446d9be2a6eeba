package com.ig.android.core.dealing.widget;

import dagger.internal.Factory;

/**
 * Presenter takes no dependencies, so every get() simply constructs a new one.
 */
public final class LongClickableButtonPresenter_Factory implements Factory<LongClickableButtonPresenter> {
    @Override
    public LongClickableButtonPresenter get() {
        return newInstance();
    }

    public static LongClickableButtonPresenter newInstance() {
        return new LongClickableButtonPresenter();
    }

    /**
     * Loading Holder builds a factory that is then dropped, so nothing reuses it.
     */
    private static final class Holder {
        // An instance is created when the class loads but is not kept.
        static {
            new LongClickableButtonPresenter_Factory();
        }
    }
}
