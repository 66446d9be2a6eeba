/*
 * Fans every binding call out to two SignalListBindable instances, one from the signal-list
 * factory and one from the filter-list factory, always signal list first. Both receive the same
 * updatable or listener, so anything added here is registered with both. reset also drives the
 * signal-list controller before reactivating both bindables.
 */
package com.ig.legacy.signals;

import androidx.annotation.NonNull;

import com.ig.legacy.android.endpoint.signals.list.FilterItem;
import com.ig.legacy.android.endpoint.signals.list.Signal;
import com.ig.legacy.android.signals.SignalFilterListFactory;
import com.ig.legacy.network.errorhandler.GlobalErrors;
import com.ig.legacy.updatable.Updatable;
import com.ig.utils.Validate;

import java.util.List;
import java.util.Map;

public class SignalListFacadeBinder implements SignalListFacadeBindable {
    /**
     * Both bindables are obtained once in the constructor and never reassigned afterwards.
     */
    private SignalListBindable signalListBindable;
    private SignalListBindable filterListBindable;
    /**
     * Kept only so reset can fetch the controller each time it runs.
     */
    private final SignalListFactory factory;

    public SignalListFacadeBinder(SignalListFactory signalListFactory,
                                  SignalFilterListFactory filterListFactory) {
        Validate.notNull(signalListFactory);
        Validate.notNull(filterListFactory);

        this.factory = signalListFactory;

        signalListBindable = signalListFactory.getSignalListBindable();
        filterListBindable = filterListFactory.getSignalListBindable();
    }

    @Override
    public void reset() {
        // The controller is looked up per call, not stored; with SimpleSignalListController this
        // order means submit, then unbind, and only then are the two bindables activated.
        SignalListController signalListController = factory.getSignalListController();
        signalListController.reset();
        signalListController.release();
        signalListBindable.activate();
        filterListBindable.activate();
    }

    @Override
    public void removeAvailableListener(@NonNull Updatable<Boolean> availableListener) {
        signalListBindable.removeAvailableListener(availableListener);
        filterListBindable.removeAvailableListener(availableListener);
    }

    @Override
    public void removeErrorListener(@NonNull Updatable<GlobalErrors> errorListener) {
        signalListBindable.removeErrorListener(errorListener);
        filterListBindable.removeErrorListener(errorListener);
    }

    @Override
    public void addAvailableListener(@NonNull Updatable<Boolean> availableListener) {
        signalListBindable.addAvailableListener(availableListener);
        filterListBindable.addAvailableListener(availableListener);
    }

    @Override
    public void addErrorListener(@NonNull Updatable<GlobalErrors> errorListener) {
        signalListBindable.addErrorListener(errorListener);
        filterListBindable.addErrorListener(errorListener);
    }

    @Override
    public void deactivate() {
        // Unlike reset, deactivate touches only the bindables, not the controller.
        signalListBindable.deactivate();
        filterListBindable.deactivate();
    }

    @Override
    public void bindFilterItems(@NonNull Updatable<Map<String, List<FilterItem>>> updatable) {
        // The filter-items updatable goes to the signal-list bindable as well, not only to the
        // filter list.
        signalListBindable.bindFilterItems(updatable);
        filterListBindable.bindFilterItems(updatable);
    }

    @Override
    public void bindSignalList(@NonNull Updatable<List<Signal>> updatable) {
        signalListBindable.bindSignalList(updatable);
        filterListBindable.bindSignalList(updatable);
    }

    @Override
    public void unbindSignalList(@NonNull Updatable<List<Signal>> updatable) {
        signalListBindable.unbindSignalList(updatable);
        filterListBindable.unbindSignalList(updatable);
    }

    @Override
    public void unbindFilterItems(@NonNull Updatable<Map<String, List<FilterItem>>> updatable) {
        signalListBindable.unbindFilterItems(updatable);
        filterListBindable.unbindFilterItems(updatable);
    }
}
