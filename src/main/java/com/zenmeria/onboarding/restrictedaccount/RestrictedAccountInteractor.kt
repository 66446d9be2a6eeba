/*
 * Turns the logged-in account's state into one stream of Restriction values and a derived
 * pending-action stream. Each LoggedIn emission is parsed for a prelogin form. A KYC form or a
 * customer agreement form is used first, then pending registration, then trial trading. Only if
 * none of these applies are actionable requirements observed. The showRestrictedForm flag is
 * shared across subscribers, so a restriction built for a login carries true only for the first
 * subscriber that builds it. Logout clears the pending-action state.
 */
package com.zenmeria.onboarding.restrictedaccount

import com.ig.android.core.base.ApplicationScope
import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.zenmeria.onboarding.OnboardingAccountInfo.LoggedIn
import com.zenmeria.onboarding.OnboardingAccountInfo.LoggedOut
import com.zenmeria.onboarding.OnboardingAccountInfoProvider
import com.zenmeria.onboarding.annualkyc.interactor.PreloginFormType.CustomerAgreementForm
import com.zenmeria.onboarding.annualkyc.interactor.PreloginFormType.KnowYourCustomerForm
import com.zenmeria.onboarding.annualkyc.interactor.PreloginFormsParser
import com.zenmeria.onboarding.pendingrequirements.model.PendingRequirementsInteractor
import com.zenmeria.onboarding.pendingrequirements.model.Restriction
import com.zenmeria.onboarding.pendingrequirements.model.Restriction.AnnualKyc
import com.zenmeria.onboarding.pendingrequirements.model.Restriction.CustomerAgreements
import com.zenmeria.onboarding.pendingrequirements.model.Restriction.PendingRegistration
import com.zenmeria.onboarding.pendingrequirements.model.Restriction.PendingRequirement
import com.zenmeria.onboarding.pendingrequirements.model.Restriction.SubmitUrnRequirement
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

@ApplicationScope
class RestrictedAccountInteractor @Inject constructor(
    private val accountInfoProvider: OnboardingAccountInfoProvider,
    pendingRequirementsInteractor: PendingRequirementsInteractor,
    preloginFormsParser: PreloginFormsParser) {

    private val hasPendingActionSubject = BehaviorSubject.create<Optional<Boolean>>()
    /**
     * Reset to true on each new LoggedIn and cleared after a restriction is built, so a later
     * subscriber that gets the replayed login builds with false. Example: the first subscriber
     * gets AnnualKyc(data, true), and a second one that subscribes later gets AnnualKyc(data,
     * false).
     */
    private var showRestrictedForm = true
    val restrictions: Observable<Restriction>
    val hasPendingAction: Observable<Boolean?>

    init {
        observeLogout()

        restrictions =
            accountInfoProvider.observeAccountInfo()
                .ofType<LoggedIn>()
                .doOnNext { showRestrictedForm = true }
                .replay(1)
                .refCount()
                .switchMap { loggedIn ->
                    when (val type = preloginFormsParser.parse(loggedIn.preloginFormData)) {
                        is KnowYourCustomerForm -> Observable.just(AnnualKyc(type.formData, showRestrictedForm))
                        is CustomerAgreementForm -> Observable.just(CustomerAgreements(type.formData,
                            loggedIn.clientLocale,
                            showRestrictedForm))
                        else -> {
                            // Fallback order when no prelogin form matched: pending registration
                            // wins over trial trading.
                            when {
                                loggedIn.pendingRegistration ->
                                    Observable.just<Restriction>(PendingRegistration(showRestrictedForm))
                                loggedIn.isInTrialTrading -> Observable.just<Restriction>(
                                    SubmitUrnRequirement(showRestrictedForm,
                                        loggedIn.numberOfDaysLeftTrialTrading)
                                )
                                // Pending requirements leave the form flag untouched
                                else -> return@switchMap pendingRequirementsInteractor.observeActionableRequirement()
                                    .map<Restriction> { PendingRequirement(it) }
                            }
                        }
                    }.also { showRestrictedForm = false }
                }
                .doOnNext { hasPendingActionSubject.onNext(optionalOf(it.isRestricting())) }

        // The subject holds its latest value, so a new subscriber gets the current answer at once.
        // After logout, Empty is the latest value and is filtered out, so nothing is emitted until
        // the next restriction.
        hasPendingAction =
                hasPendingActionSubject
                    .filter { it != Empty }
                    .map { it.orNull() }
    }

    /**
     * Pushes Empty on every LoggedOut, so hasPendingAction stops repeating the previous account's
     * value.
     */
    private fun observeLogout() {
        accountInfoProvider.observeAccountInfo()
            .ofType<LoggedOut>()
            .subscribe { hasPendingActionSubject.onNext(Empty) }
    }
}
