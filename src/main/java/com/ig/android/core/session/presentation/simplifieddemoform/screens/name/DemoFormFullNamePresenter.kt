/*
 * Checks the two name fields and decides when the form can move on. attachView must be called
 * first: it sets the disclaimer and the length limit, then combines both field streams into one
 * shared status stream. That stream feeds two subscriptions, one that toggles the Next button and
 * one that reacts to Next clicks. Every subscription goes into one CompositeDisposable, and clear
 * empties it so a later attachView can reuse it.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens.name

import com.ig.android.core.base.locale.AccountCreationSettings
import com.ig.android.core.base.mapToLatest
import com.ig.android.core.session.R
import com.ig.android.core.session.presentation.simplifieddemoform.screens.name.FullNameValidationStatus.Failure
import com.ig.android.core.session.presentation.simplifieddemoform.screens.name.FullNameValidationStatus.Ok
import com.ig.android.core.session.tracking.SessionTracker
import com.ig.core.android.commons.resources.StringResolver
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class DemoFormFullNamePresenter @Inject constructor(
    private val stringResolver: StringResolver,
    private val accountCreationSettings: AccountCreationSettings,
    private val tracker: SessionTracker
) {

    private val disposables = CompositeDisposable()

    fun clear() {
        disposables.clear()
    }

    fun attachView(view: FullNameView) {
        showMoreInfo(view)
        view.setNameMaxLength(40)

        // Typing in a field hides that field's error before the status is worked out again.
        val forenameChanges = view.forenameChanges()
            .doOnNext { view.hideForenameError() }
        val surnameChanges = view.surnameChanges()
            .doOnNext { view.hideSurnameError() }

        // Shared between the button state and the next-click validation
        val formValidity = Observables.combineLatest(forenameChanges, surnameChanges) { forename, surname ->
            val forenameEmpty = forename.isBlank()
            val surnameEmpty = surname.isBlank()

            // A name counts as blank when it is empty or only whitespace. For example, forename
            // "Ann" with surname "  " gives Failure(false, true). No status exists until both
            // fields have emitted at least once.
            when {
                forenameEmpty || surnameEmpty -> Failure(forenameEmpty, surnameEmpty)
                else -> Ok(forename, surname)
            }
        }.replay(1).refCount()

        // replay(1).refCount() keeps one upstream subscription for both bindings and hands the
        // latest status to the second subscriber, so the click binding can see a status that came
        // before it subscribed.
        bindFormValidity(view, formValidity)
        bindValidation(view, formValidity)
    }

    private fun bindValidation(view: FullNameView, formValidity: Observable<FullNameValidationStatus>) {
        // Each click is mapped through mapToLatest against the status stream. An Ok status is
        // written into the shared form input, and a Failure shows an error only under each blank
        // field.
        view.nextClicks()
            .mapToLatest(formValidity)
            .subscribe { status ->
                when (status) {
                    is Ok -> view.dispatchCommand {
                        forename = status.forename
                        surname = status.surname
                    }
                    is Failure -> {
                        if (status.forenameEmpty) {
                            view.showForenameError(stringResolver.getString(R.string.create_account_error_forename_empty))
                        }

                        if (status.surnameEmpty) {
                            view.showSurnameError(stringResolver.getString(R.string.create_account_error_surname_empty))
                        }
                    }
                }
            }
            .addTo(disposables)
    }

    private fun bindFormValidity(
        view: FullNameView,
        formValidity: Observable<FullNameValidationStatus>
    ) {
        formValidity
            .subscribe { view.setNextButtonEnabled(it is Ok) }
            .addTo(disposables)
    }

    private fun showMoreInfo(view: FullNameView) {
        // The message is filled with the company, the locale and the privacy site from the account
        // settings, in that order.
        view.showMoreInfo(
            stringResolver.getFormattedString(
                R.string.create_account_more_info,
                accountCreationSettings.igCompany,
                accountCreationSettings.igLocale,
                accountCreationSettings.gdprPrivacyWebsite
            )
        )
    }

    fun onPolicyClicked(url: String) {
        // The clicked link's URL is passed through; the tracker picks the policy from it.
        tracker.onPolicyClicked(url)
    }

}
