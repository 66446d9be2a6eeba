/*
 * Connects the feature flags screen to FeatureFlagsService. It subscribes to the flags while a
 * view is attached and passes switch changes and resets on to the service.
 */
package com.ig.android.core.app.featureflags.presentation

import com.ig.android.core.app.featureflags.FeatureFlagsService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

/**
 * Holds one subscription at a time. It starts out already disposed, so calling detachView before
 * attachView does nothing.
 */
class FeatureFlagsPresenter @Inject constructor(
    private val service: FeatureFlagsService
) {
    private var disposable: Disposable = Disposables.disposed()

    /**
     * Shows the flags and follows every later change, including the screen's own overrides.
     */
    fun attachView(view: FeatureFlagsView) {
        // Drops any earlier subscription, so attaching twice does not update the view twice.
        disposable.dispose()
        // The service's subject is a BehaviorSubject, so its current map arrives at once. Updates
        // are moved to the main thread before views are touched.
        disposable = service.observeFlags()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { flags ->
                if (flags.isEmpty()) view.showNoFlags() else view.showFlags(flags)
            }
    }

    fun detachView() {
        disposable.dispose()
    }

    fun onFlagChanged(name: String, enabled: Boolean) {
        // The new override reaches the view through the observed flags, not by a direct call.
        service.setOverride(name, enabled)
    }

    fun onResetClicked() {
        service.clearOverrides()
    }
}
