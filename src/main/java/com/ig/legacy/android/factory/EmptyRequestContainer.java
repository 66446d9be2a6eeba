/*
 * Container of an EmptyRequest that also exposes a settable in-progress flag.
 */
package com.ig.legacy.android.factory;

import com.ig.legacy.android.model.Container;
import com.ig.legacy.android.signals.EmptyRequest;

public interface EmptyRequestContainer extends Container<EmptyRequest> {

    boolean isInProgress();

    void setInProgress(boolean inProgress);
}
