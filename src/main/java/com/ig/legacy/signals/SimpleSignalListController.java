/*
 * Drives the signal-list request through a BasicController: reset and load both just submit, and
 * release unbinds it.
 */
package com.ig.legacy.signals;

import com.ig.legacy.android.controller.util.BasicController;
import com.ig.legacy.android.signals.EmptyRequest;

public class SimpleSignalListController implements SignalListController {
    private final BasicController<EmptyRequest> controller;

    public SimpleSignalListController(BasicController<EmptyRequest> controller) {
        this.controller = controller;
    }

    @Override
    public void reset() {
        // Same as load; nothing is cleared before the submit.
        controller.submit();
    }

    @Override
    public void load() {
        controller.submit();
    }

    @Override
    public void release() {
        controller.unbind();
    }
}
