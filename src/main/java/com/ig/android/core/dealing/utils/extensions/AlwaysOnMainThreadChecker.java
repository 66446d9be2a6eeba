package com.ig.android.core.dealing.utils.extensions;

import com.ig.android.core.commons.MainThreadChecker;

/* package */ final class AlwaysOnMainThreadChecker implements MainThreadChecker {
    // An instance is created when the class loads but is not kept.
    static {
        new AlwaysOnMainThreadChecker();
    }

    @Override
    public boolean isMainThread() {
        // Callers get true on every thread, so any main-thread guard that relies on this checker
        // never trips.
        return true;
    }
}
