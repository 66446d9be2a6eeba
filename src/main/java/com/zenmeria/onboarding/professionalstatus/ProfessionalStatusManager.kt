/*
 * Turns account changes and eligibility request events into a stream of optional upgrade responses
 * and a cached latest response. Each account emission clears the cache; for logged-in non-demo
 * accounts it then refreshes the interactor and follows its finished events, saving known
 * application statuses to preferences. The init subscription drives that whole chain: each
 * pending-requirement update samples the latest status and stores it only when no requirement is
 * pending.
 */
package com.zenmeria.onboarding.professionalstatus

import com.ig.android.core.base.ApplicationScope
import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.commons.request.Event
import com.zenmeria.onboarding.OnboardingAccountInfo
import com.zenmeria.onboarding.OnboardingAccountInfoProvider
import com.zenmeria.onboarding.pendingrequirements.model.PendingRequirementsInteractor
import com.zenmeria.onboarding.professionalstatus.gateway.ProfessionalStatusUpgradeApplicationStatus
import com.zenmeria.onboarding.professionalstatus.gateway.ProfessionalStatusUpgradeResponse

import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

import javax.inject.Inject

import kotlin.Pair

/**
 * Manages data retrieval and caching for professional status upgrade response
 */
@ApplicationScope
class ProfessionalStatusManager @Inject constructor(
        onboardingAccountInfoProvider: OnboardingAccountInfoProvider,
        private val interactor: ProfessionalStatusInteractor,
        private val preferences: ProfessionalStatusPreferences,
        pendingRequirementsInteractor: PendingRequirementsInteractor) {

    /**
     * Exposes finished events only, without the account gating, refresh or preference writes that
     * loggedInStatus adds.
     */
    val professionalStatus: Observable<Optional<ProfessionalStatusUpgradeResponse>>
        get() = statusObservable

    @Volatile
    var cachedResponse: ProfessionalStatusUpgradeResponse? = null
        private set

    // finished requests mapped to their response, if any
    private val statusObservable = interactor.observe()
            .filter(NotLoadingFilter)
            .map(EventToOptionalMapper)

    // refreshes and observes the status for logged in, non-demo accounts
    private val loggedInStatus = onboardingAccountInfoProvider.observeAccountInfo()
            .doOnNext { cachedResponse = null }
            .switchMap { info ->
                Observable.just(info)
                        .ofType(OnboardingAccountInfo.LoggedIn::class.java)
                        .filter(LoggedInFilter)
                        .doOnNext { interactor.refresh() }
                        .switchMap { statusObservable }
                        .startWith(Empty)
            }
            .doOnNext { optional ->
                // store the new upgrade status when it is known
                optional.orNull()?.let {
                    // UNKNOWN is skipped, so it never overwrites a status already stored.
                    if(it.applicationStatus != ProfessionalStatusUpgradeApplicationStatus.UNKNOWN) {
                        preferences.newUpgradeStatus = it.applicationStatus
                    }
                }
            }

    /**
     * withLatestFrom subscribes to loggedInStatus here, so its side effects run only through this
     * subscription, and hasRequirement values that arrive before any status are dropped. Example:
     * false with a latest value of Empty sets cachedResponse to null, while true leaves it
     * unchanged.
     */
    init {
        // caches the latest response while there are no pending requirements
        pendingRequirementsInteractor.hasRequirement().withLatestFrom(loggedInStatus)
                .filter(PendingRequirementsFilter)
                .subscribe { cachedResponse = it.second.orNull() }
    }

    private object NotLoadingFilter : Predicate<Event<ProfessionalStatusUpgradeResponse>> {
        override fun test(event: Event<ProfessionalStatusUpgradeResponse>) =
                event.status != Event.Status.LOADING
    }

    private object EventToOptionalMapper : Function<Event<ProfessionalStatusUpgradeResponse>, Optional<ProfessionalStatusUpgradeResponse>> {
        override fun apply(event: Event<ProfessionalStatusUpgradeResponse>): Optional<ProfessionalStatusUpgradeResponse> =
                when (event.status) {
                    // Every other status that passes NotLoadingFilter becomes Empty.
                    Event.Status.IDLE -> optionalOf(event.data)
                    else -> Empty
                }
    }

    /**
     * Demo clients are excluded, so they never trigger a refresh and only yield the leading Empty.
     */
    private object LoggedInFilter : Predicate<OnboardingAccountInfo.LoggedIn> {
        override fun test(accountInfo: OnboardingAccountInfo.LoggedIn) =
                !accountInfo.demoClient
    }

    /**
     * Passes only samples where the boolean is false, meaning no requirement is pending.
     */
    private object PendingRequirementsFilter : Predicate<Pair<Boolean, Optional<ProfessionalStatusUpgradeResponse>>> {
        override fun test(requirementAndStatus: Pair<Boolean, Optional<ProfessionalStatusUpgradeResponse>>) =
                !requirementAndStatus.first
    }
}
