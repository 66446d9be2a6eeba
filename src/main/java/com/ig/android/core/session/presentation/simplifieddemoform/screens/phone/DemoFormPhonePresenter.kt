/*
 * Turns the phone field into validation statuses and acts on submit clicks. attach shows the
 * disclaimer and maps each text change to Empty or Ok, clearing the error and updating the button
 * on each change. It then binds the clicks. The one resulting subscription is kept in
 * pendingSubscription and released by clearSubscription.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens.phone

import com.ig.android.core.base.locale.AccountCreationSettings
import com.ig.android.core.base.mapToLatest
import com.ig.android.core.commons.disposeSafely
import com.ig.android.core.session.R
import com.ig.android.core.session.tracking.SessionTracker
import com.ig.core.android.commons.resources.StringResolver
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

class DemoFormPhonePresenter @Inject constructor(
    private val stringResolver: StringResolver,
    private val accountCreationSettings: AccountCreationSettings,
    private val tracker: SessionTracker
) {

    /**
     * Starts as an already-disposed handle, so clearSubscription before attach needs no null
     * check.
     */
    private var pendingSubscription: Disposable = Disposables.disposed()

    fun clearSubscription() {
        pendingSubscription = pendingSubscription.disposeSafely()
    }

    fun attach(view: PhoneView) {
        showAgreeToTerms(view)

        val phoneValidationStatus = view.phoneInputChanges()
            .map {
                // Whitespace-only text such as "   " counts as Empty, while " 0 " becomes Ok(" 0
                // ") with the spaces kept.
                if (it.isBlank()) PhoneValidationStatus.Empty
                else PhoneValidationStatus.Ok(phone = it)
            }
            .doOnNext {
                // A change to the text removes any error shown after an earlier submit.
                view.clearInputError()
                view.setSubmitEnabled(it is PhoneValidationStatus.Ok)
            }
        bindSubmitValidation(view, phoneValidationStatus)
    }

    fun onPolicyClicked(url: String) {
        tracker.onPolicyClicked(url)
    }

    // Each submit click is checked against the latest validation status of the input.
    private fun bindSubmitValidation(
        view: PhoneView,
        phoneValidationStatus: Observable<PhoneValidationStatus>
    ) {
        pendingSubscription =
            view.submitClicks().mapToLatest(phoneValidationStatus)
                .subscribe {
                    // Ok writes the phone into the form input through the activity, and Empty
                    // shows the prompt under the field.
                    when (it) {
                        is PhoneValidationStatus.Ok -> view.runFormCommand { input ->
                            input.phoneNumber = it.phone
                        }
                        else -> view.showPhoneError(
                            stringResolver.getString(R.string.please_tell_us_your_phone_number)
                        )
                    }
                }
    }

    /**
     * The company and the locale fill the format arguments in that order.
     */
    private fun showAgreeToTerms(view: PhoneView) {
        view.showTermsDisclaimer(
            stringResolver.getFormattedString(
                R.string.create_account_agree_to_terms_by_proceeding,
                accountCreationSettings.igCompany,
                accountCreationSettings.igLocale
            )
        )
    }
}
