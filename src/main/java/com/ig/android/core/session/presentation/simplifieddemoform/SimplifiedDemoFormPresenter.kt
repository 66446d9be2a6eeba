package com.ig.android.core.session.presentation.simplifieddemoform

import com.ig.android.core.base.locale.AccountCreationSettings
import com.ig.android.core.base.locale.toLocale
import com.ig.android.core.session.data.Credentials
import com.ig.android.core.session.presentation.simplifieddemoform.screens.DemoFormInput
import com.ig.android.core.session.tracking.SessionTracker
import java.util.Locale
import javax.inject.Inject

/**
 * Leads through the pages of the demo form in FormPage order, gathering what each page accepts
 * into one DemoFormInput, and signs up once the last page is done.
 */
class SimplifiedDemoFormPresenter @Inject constructor(
    private val accountCreationSettings: AccountCreationSettings,
    private val tracker: SessionTracker
) {
    private var view: SimplifiedDemoFormView? = null

    var input = DemoFormInput()
        private set

    /**
     * A saved input means the form is being restored: its pages are already on screen.
     */
    fun attachView(view: SimplifiedDemoFormView, savedInput: DemoFormInput?) {
        this.view = view
        if (savedInput == null) {
            tracker.onTreatmentGroupDemoFormStart()
            view.showPage(FormPage.values().first())
        } else {
            input = savedInput
        }
    }

    fun detachView() {
        view = null
    }

    fun onPageShown(page: FormPage) = tracker.onFormPageShown(page)

    /**
     * The page's accepted value goes into the input; the next page follows, or the sign-up after
     * the last one.
     */
    fun onPageDone(page: FormPage, command: DemoFormInput.() -> Unit) {
        input.command()
        val next = FormPage.values().getOrNull(page.ordinal + 1)
        if (next != null) {
            view?.showPage(next)
        } else {
            view?.signUp(buildDemoSignUp())
        }
    }

    private fun buildDemoSignUp() = with(input) {
        Credentials.DemoSignUp(
            email = email!!,
            username = username!!,
            password = password!!,
            forename = forename!!,
            surname = surname!!,
            locale = (accountCreationSettings.igLocale.toLocale() ?: Locale.getDefault()).toString(),
            country = accountCreationSettings.countryCode,
            mainContactNumber = phoneNumber,
            marketingOptIn = false
        )
    }
}
