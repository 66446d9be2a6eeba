/*
 * Drives the email step. On attach it shows the terms disclaimer, then validates each distinct
 * text change, clearing errors and toggling the next button as the user types. Error messages and
 * saving the email happen only in the subscription on next clicks, which maps each click to a
 * status from the validation stream. validationDisposable holds that subscription, and
 * cancelValidation ends it.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens.email

import androidx.annotation.StringRes
import com.ig.android.core.base.locale.AccountCreationSettings
import com.ig.android.core.base.mapToLatest
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.session.R
import com.ig.android.core.session.tracking.SessionTracker
import com.ig.core.android.commons.resources.StringResolver
import io.reactivex.Observable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

class DemoFormEmailPresenter @Inject constructor(
    private val stringResolver: StringResolver,
    private val emailValidator: EmailValidator,
    private val accountCreationSettings: AccountCreationSettings,
    private val tracker: SessionTracker
) {
    private fun resolveString(@StringRes id: Int) = stringResolver.getString(id)
    /**
     * Starts as an already disposed handle, so cancelValidation does no harm before attachView.
     */
    private var validationDisposable = Disposables.disposed()

    fun cancelValidation() {
        validationDisposable = RxUtils.disposeSafely(validationDisposable)
    }

    fun attachView(view: EmailView) {
        with(view) {
            showDisclaimer(stringResolver.getFormattedString(
                R.string.create_account_agree_to_terms_by_proceeding,
                accountCreationSettings.igCompany,
                accountCreationSettings.igLocale
            ))
            observeEmailInput()
        }
    }

    private fun EmailView.observeEmailInput() {
        // distinctUntilChanged skips only repeats of the previous value: typing "a", clearing it,
        // and retyping "a" validates three times.
        val validationStream = emailChanges()
            .distinctUntilChanged()
            .map { emailValidator.validate(it) }
            .doOnNext {
                hideError()
                // Only Ok turns the button on; Empty and Pattern both leave it off.
                setNextEnabled(it is EmailValidationStatus.Ok)
            }

        bindValidationStatus(validationStream)
    }

    private fun EmailView.bindValidationStatus(
        validationStream: Observable<EmailValidationStatus>
    ) {
        // Each click yields a status; the two failures get different messages, and Ok stores the
        // email.
        validationDisposable = nextClicks()
            .mapToLatest(validationStream)
            .subscribe { status ->
                when (status) {
                    EmailValidationStatus.Failure.Empty -> showError(resolveString(
                        R.string.please_let_us_know_your_email_address
                    ))
                    EmailValidationStatus.Failure.Pattern -> {
                        showError(resolveString(R.string.please_check_you_have_entered_your_email_correctly))
                    }
                    is EmailValidationStatus.Ok -> {
                        // Writes into the activity's shared DemoFormInput through the view.
                        applyToInput {
                            email = status.email
                        }
                    }
                }
            }
    }

    fun onPolicyClicked(url: String) {
        tracker.onPolicyClicked(url)
    }
}
