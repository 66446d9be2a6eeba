/*
 * Drives a tab's loading panel from a Bindable source that the subclass supplies. The tab enters
 * LOADING once the activity exists. Availability and error listeners are attached on resume and
 * detached on pause. A ready signal switches to LOADED when isReadyToShowContent allows it, and an
 * error signal switches to ERROR with a message. handleLoadResult lets a subclass start loading
 * again, but only while its content is still hidden.
 */
package com.ig.legacy.android.ui.tab;

import android.os.Bundle;

import com.ig.legacy.android.controller.util.Bindable;
import com.ig.legacy.network.errorhandler.GlobalErrors;
import com.ig.legacy.updatable.DisplaySettings;
import com.ig.legacy.updatable.Updatable;
import com.ig.legacy.utils.core.logs.Log;

@Deprecated
public abstract class BaseBindableTabFragment extends BaseTabFragment {
    private static final String TAG = BaseBindableTabFragment.class.getSimpleName();

    /**
     * Only a true value acts; false leaves the current panel state as it is.
     */
    private final Updatable<Boolean> readyListener = new Updatable<Boolean>() {
        @Override
        public void update(Boolean ready, DisplaySettings displaySettings) {
            if (ready) {
                showContentIfReady();
            }
        }
    };

    /**
     * Null payloads are ignored, so only an actual error set moves the panel to ERROR.
     */
    private final Updatable<GlobalErrors> errorListener = new Updatable<GlobalErrors>() {
        @Override
        public void update(GlobalErrors errors, DisplaySettings displaySettings) {
            if (errors != null) {
                showErrors(errors);
            }
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By now onCreate has created the fade manager and onCreateView has found the panels, both
        // of which setLoadingState needs.
        setTabLoadingState(PanelLoadingState.LOADING);
    }

    protected void bindListeners() {
        Bindable bindableServiceProvider = getBindable();
        if (bindableServiceProvider == null) {
            // With no source to wait on, the tab goes straight to LOADED so the progress panel
            // does not stay up.
            setTabLoadingState(PanelLoadingState.LOADED);
        } else {
            // These same field instances are removed in unbindListeners, so removal depends on
            // passing the identical objects.
            bindableServiceProvider.addAvailableListener(readyListener);
            bindableServiceProvider.addErrorListener(errorListener);
        }
    }

    protected void unbindListeners() {
        Bindable bindableServiceProvider = getBindable();
        if (bindableServiceProvider != null) {
            bindableServiceProvider.removeAvailableListener(readyListener);
            bindableServiceProvider.removeErrorListener(errorListener);
        }
    }

    protected void handleLoadResult(boolean success) {
        // Does nothing once content is visible, so a late result cannot replace content already on
        // screen.
        if (isContentNotShown()) {
            if (success) {
                setTabLoadingState(PanelLoadingState.LOADING);
                loadContent();
            } else {
                // Failure is reported as UNKNOWN_ERROR, which getErrorMessage turns into the
                // no-connection text when the network is down.
                setLoadingState(PanelLoadingState.ERROR, getErrorMessage(GlobalErrors.UNKNOWN_ERROR));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding here and unbinding in onPause keeps both listeners attached only while the tab
        // is resumed.
        bindListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
        unbindListeners();
    }

    /**
     * Hook for subclasses that must hold LOADED back; the default shows content on the first ready
     * signal.
     */
    protected boolean isReadyToShowContent() {
        return true;
    }

    protected void showContentIfReady() {
        if (isReadyToShowContent()) {
            setTabLoadingState(PanelLoadingState.LOADED);
        }
    }

    protected void showErrors(GlobalErrors errors) {
        setLoadingState(PanelLoadingState.ERROR, getErrorMessage(errors));
        // The individual error strings are only logged; the user sees the single message from
        // getErrorMessage.
        for (String error : errors.getGlobalErrors()) {
            Log.debug(TAG, "onContentError: " + error);
        }
    }

    /**
     * The implementer is responsible for loading the active screen content.
     */
    protected abstract void loadContent();

    /**
     * Retrieve the current bindable object being used by this content
     *
     * @return the bindable object
     */
    protected abstract Bindable getBindable();
}
