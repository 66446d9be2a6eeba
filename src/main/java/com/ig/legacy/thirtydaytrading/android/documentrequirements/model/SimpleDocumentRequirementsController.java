/*
 * Maps the three lifecycle calls of DocumentRequirementsController directly onto one Requester:
 * start refreshes it, stop loads it, and release finishes it. Each call passes null as the
 * argument because the requester is typed Void.
 */
package com.ig.legacy.thirtydaytrading.android.documentrequirements.model;

import androidx.annotation.NonNull;

import com.ig.legacy.android.controller.Requester;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.DocumentRequirementsController;

public class SimpleDocumentRequirementsController implements DocumentRequirementsController {

    private final Requester<Void> requester;

    public SimpleDocumentRequirementsController(@NonNull Requester<Void> requester) {
        this.requester = requester;
    }

    @Override
    public void start() {
        requester.refresh(null);
    }

    @Override
    public void stop() {
        requester.load(null);
    }

    @Override
    public void release() {
        requester.finish();
    }
}
