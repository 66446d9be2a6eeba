/*
 * Shows the full-name step of the demo form and acts as the FullNameView for its presenter, which
 * drives the screen once onViewCreated has run. Field text, Next clicks and policy link clicks go
 * out to the presenter, and error texts, the length limit and the button state come back. Valid
 * names leave as a command passed to the host activity, and onDestroyView clears the presenter's
 * subscriptions.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens.name

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ig.android.core.base.afterTextChanged
import com.ig.android.core.base.debouncedClicksWithDoneAction
import com.ig.android.core.base.setHtmlTextWithClickableLinks
import com.ig.android.core.session.R
import com.ig.android.core.session.di.SimplifiedCreateDemoAccountComponentHolder
import com.ig.android.core.session.presentation.simplifieddemoform.SimplifiedDemoFormActivity
import com.ig.android.core.session.presentation.simplifieddemoform.screens.DemoFormInput
import com.ig.core.android.commons.view.hideKeyboard
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_demo_form_full_name.*
import javax.inject.Inject

class DemoFormFullNameFragment : Fragment(), FullNameView {

    @Inject
    lateinit var presenter: DemoFormFullNamePresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_demo_form_full_name, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection has to come before attachView, because presenter is lateinit and reading it
        // before injection throws.
        injectDependencies()
        presenter.attachView(this)
    }

    private fun injectDependencies() {
        SimplifiedCreateDemoAccountComponentHolder.getComponent(this)
            .inject(this)
    }

    override fun setNameMaxLength(maxLength: Int) {
        // The length filter is appended to the field's existing filters, so any filters already
        // set on it stay in effect.
        forenameInput.filters += InputFilter.LengthFilter(maxLength)
        surnameInput.filters += InputFilter.LengthFilter(maxLength)
    }

    override fun surnameChanges() = surnameInput.afterTextChanged()

    override fun forenameChanges() = forenameInput.afterTextChanged()

    override fun showMoreInfo(message: String) {
        // Each link in the message calls back into the presenter with that link's URL.
        moreInfoDisclaimer.setHtmlTextWithClickableLinks(presenter::onPolicyClicked, message)
    }

    override fun hideForenameError() {
        forenameInputLayout.isErrorEnabled = false
    }

    override fun hideSurnameError() {
        surnameInputLayout.isErrorEnabled = false
    }

    override fun showForenameError(error: String) {
        forenameInputLayout.isErrorEnabled = true
        forenameInputLayout.error = error
    }

    override fun showSurnameError(error: String) {
        surnameInputLayout.isErrorEnabled = true
        surnameInputLayout.error = error
    }

    override fun nextClicks(): Observable<Unit> = nextButton.debouncedClicksWithDoneAction(surnameInput)
        .doOnNext { requireActivity().hideKeyboard() }

    override fun setNextButtonEnabled(enabled: Boolean) {
        // Only the activated state changes, so the button still emits clicks while the form is
        // invalid, and the presenter shows the field errors on those clicks.
        nextButton.isActivated = enabled
    }

    /**
     * The host activity must be a SimplifiedDemoFormActivity, or the cast throws.
     */
    override fun dispatchCommand(command: DemoFormInput.() -> Unit) {
        (activity as SimplifiedDemoFormActivity).updateInput(command)
    }

    override fun onDestroyView() {
        // The presenter's subscriptions are cleared while the views they read from still exist.
        presenter.clear()
        super.onDestroyView()
    }
}
