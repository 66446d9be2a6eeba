package com.ig.legacy.android.dataprovider;

import androidx.annotation.NonNull;

import com.ig.utils.Validate;

/**
 * Class holding the request data itself along with
 * in progress state
 *
 * @param <R> the request type
 */
public class RequestHolder<R> {

    private final R request;
    private final UpdatableNotifier notifier;
    private boolean inProgress;


    /**
     * Constructs the request holder with an associated request and UpdatableNotifier
     *
     * @param request  the request
     * @param notifier the notifier
     */
    public RequestHolder(final R request,
                         @NonNull final UpdatableNotifier notifier) {

        // The request may be null; the notifier may not.
        Validate.notNull(notifier);

        this.request = request;
        this.notifier = notifier;
    }

    public UpdatableNotifier getNotifier() {
        return notifier;
    }

    public R getRequest() {
        return request;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public void setInProgress(boolean inProgress) {
        // Notifies even when the value is unchanged, unlike the change-only notifications
        // elsewhere.
        this.inProgress = inProgress;
        notifier.notifyField(DataEventUpdatableFields.IN_PROGRESS, inProgress);
    }
}
