package com.ig.legacy.android.factory;

import com.ig.legacy.android.dataprovider.DataEventUpdatableFields;
import com.ig.legacy.android.dataprovider.UpdatableNotifier;
import com.ig.legacy.android.model.AbstractContainer;
import com.ig.legacy.android.signals.EmptyRequest;
import com.ig.utils.Validate;

/**
 * Standard implementation of {@link EmptyRequestContainer} which contains the {@link EmptyRequest} state
 * <p>
 * Changes to the in progress state are published through the {@link UpdatableNotifier} the container is
 * instantiated with, so listeners can react to them.
 */
public class SimpleEmptyRequestContainer extends AbstractContainer<EmptyRequest> implements EmptyRequestContainer {

    private boolean inProgress;
    private UpdatableNotifier notifier;

    /**
     * @param notifier to allow event to indicate change of state of request
     */
    public SimpleEmptyRequestContainer(UpdatableNotifier notifier) {
        Validate.notNull(notifier);
        this.notifier = notifier;
        setContent(new EmptyRequest());
    }

    @Override
    public boolean isInProgress() {
        return inProgress;
    }

    @Override
    public void setInProgress(boolean inProgress) {
        // The field is set before notifying, so listeners reading isInProgress see the new value.
        this.inProgress = inProgress;
        // Notifies on every call, even when the value is unchanged.
        this.notifier.notifyField(DataEventUpdatableFields.IN_PROGRESS, Boolean.valueOf(this.isInProgress()));
    }

}
