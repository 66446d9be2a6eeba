/*
 * Lifecycle contract made of start, stop and a final release.
 */
package com.ig.legacy.thirtydaytrading.android.documentrequirements;

public interface DocumentRequirementsController {

    void start();

    void stop();

    void release();
}
