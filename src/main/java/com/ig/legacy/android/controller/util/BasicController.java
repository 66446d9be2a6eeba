package com.ig.legacy.android.controller.util;

import androidx.annotation.NonNull;

import com.ig.legacy.android.controller.Requester;
import com.ig.legacy.android.dataprovider.RequestHolder;
import com.ig.legacy.network.errorhandler.GlobalErrors;
import com.ig.legacy.updatable.DisplaySettings;
import com.ig.legacy.updatable.Updatable;
import com.ig.legacy.utils.core.BooleanUtils;
import com.ig.utils.Validate;

/**
 * Basic class for connecting the View with the Model.
 * It is responsible for binding of View to Model and for
 * connecting them using {@link Requester}.
 *
 * In constructor, a {@link RequestHolder}, {@link Requester} and {@link Bindable}
 * is required in order to bind the form and react on destination task based on
 * user input.
 */
public final class BasicController<T> {
    /**
     * Ends the in-flight request only when availability becomes true. A null or false value leaves
     * the request running.
     */
    private final Updatable<Boolean> availableListener = new Updatable<Boolean>() {
        @Override
        public void update(Boolean value, DisplaySettings displaySettings) {
            if (BooleanUtils.isTrue(value)) {
                BasicController.this.onRequestFinished();
            }
        }
    };

    /**
     * Any non-null error ends the in-flight request, whatever the error holds.
     */
    private final Updatable<GlobalErrors> errorListener = new Updatable<GlobalErrors>() {
        @Override
        public void update(GlobalErrors errors, DisplaySettings displaySettings) {
            if (errors != null) {
                BasicController.this.onRequestFinished();
            }
        }
    };

    private final RequestHolder<T> requestHolder;
    private final Bindable bindable;

    private final Requester<T> requester;

    /**
     * Registers both listeners at construction. Call unbind when done so the bindable stops
     * holding this controller.
     */
    public BasicController(@NonNull RequestHolder<T> requestHolder, @NonNull Requester<T> requester,
                           @NonNull Bindable bindable) {
        Validate.notNull(requestHolder);
        Validate.notNull(requester);
        this.requestHolder = requestHolder;
        this.requester = requester;
        this.bindable = bindable;

        // These are registered after all fields are assigned because a listener may fire as soon
        // as it is added and reach requestHolder and requester.
        bindable.addAvailableListener(availableListener);
        bindable.addErrorListener(errorListener);
    }

    /**
     * The in-progress flag is set before load, so a load that finishes synchronously clears it
     * afterwards rather than being overwritten.
     */
    private void execute(T request) {
        requestHolder.setInProgress(true);
        requester.load(request);
    }

    private void onRequestFinished() {
        requestHolder.setInProgress(false);
        requester.finish();
    }


    public void unbind() {
        bindable.removeAvailableListener(availableListener);
        bindable.removeErrorListener(errorListener);
    }

    /**
     * If building or loading the request throws a RuntimeException, the flag is reset and the
     * exception is swallowed. requester.finish is not called on that path.
     */
    public void submit() {
        try {
            execute(requestHolder.getRequest());
        } catch (RuntimeException e) {
            requestHolder.setInProgress(false);
        }
    }

    public T getRequest() {
        return requestHolder.getRequest();
    }
}
