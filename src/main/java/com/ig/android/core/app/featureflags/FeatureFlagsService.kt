package com.ig.android.core.app.featureflags

import com.ig.android.core.base.ApplicationScope
import com.ig.core.session.SessionDetailsProvider
import com.ig.core.session.SessionState
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * Fetches the feature flags each time a session is authenticated and keeps them, with the
 * overrides of the feature flags screen on top.
 */
@ApplicationScope
class FeatureFlagsService @Inject constructor(
    private val sessionDetailsProvider: SessionDetailsProvider,
    private val featureFlagsApi: FeatureFlagsApi,
    private val persistentStorage: FeatureFlagsPersistentStorage,
    private val debugStorage: FeatureFlagsDebugStorage
) {
    private val flagsSubject = BehaviorSubject.createDefault(currentFlags())

    /**
     * Runs for the life of the app; a failed fetch is logged and the stored flags stay in force.
     */
    fun start(): Disposable = sessionDetailsProvider.observeState()
        .filter { it is SessionState.LoggedIn.Authenticated }
        .map { (it as SessionState.LoggedIn.Authenticated).session }
        .distinctUntilChanged()
        .switchMapCompletable { fetch().onErrorComplete() }
        .subscribe(NoOpAction(), ThrowableLogger<Unit>())

    fun fetch(): Completable = featureFlagsApi.getFeatureFlags()
        .doOnSuccess { response ->
            persistentStorage.save(response.flags)
            publish()
        }
        .doOnError(ThrowableLogger<Unit>())
        .ignoreElement()

    /**
     * Every known flag, backend values with the overrides applied, sorted by name.
     */
    fun observeFlags(): Observable<Map<String, Boolean>> = flagsSubject

    fun isEnabled(name: String): Boolean = currentFlags()[name] ?: false

    fun setOverride(name: String, enabled: Boolean) {
        debugStorage.setOverride(name, enabled)
        publish()
    }

    fun clearOverrides() {
        debugStorage.clearOverrides()
        publish()
    }

    private fun publish() = flagsSubject.onNext(currentFlags())

    private fun currentFlags(): Map<String, Boolean> =
        (persistentStorage.getFlags() + debugStorage.getOverrides()).toSortedMap()
}
