/*
 * Reports whether the caller is running on the main thread.
 */
package com.ig.android.core.commons;

public interface MainThreadChecker {

    boolean isMainThread();
}
