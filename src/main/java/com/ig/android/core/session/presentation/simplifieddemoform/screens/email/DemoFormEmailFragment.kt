/*
 * Email step of the simplified demo form: it inflates its layout, injects and attaches the
 * presenter, and serves as the EmailView that the presenter drives. Text changes and next-button
 * clicks flow out as observables, and errors, button state and the disclaimer flow back in. A
 * validated email is written into the DemoFormInput held by the host activity.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens.email

import android.os.Bundle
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
import kotlinx.android.synthetic.main.fragment_demo_form_email.*
import javax.inject.Inject

class DemoFormEmailFragment : Fragment(), EmailView {

    @Inject lateinit var presenter: DemoFormEmailPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_demo_form_email, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before attachView, because presenter is lateinit and stays unset
        // until then.
        injectDependencies()
        presenter.attachView(this)
    }

    private fun injectDependencies() {
        SimplifiedCreateDemoAccountComponentHolder.getComponent(this).inject(this)
    }

    override fun onDestroyView() {
        // Ends the presenter's click subscription before the view goes, so it stops driving this
        // view's widgets.
        presenter.cancelValidation()
        super.onDestroyView()
    }

    override fun emailChanges(): Observable<String> = input.afterTextChanged()

    /**
     * The keyboard is hidden on each click that passes the debounce, before the presenter sees it.
     */
    override fun nextClicks(): Observable<Unit> = nextButton
        .debouncedClicksWithDoneAction(input)
        .doOnNext { requireActivity().hideKeyboard() }

    override fun showError(error: String) {
        inputLayout.apply {
            setError(error)
            isErrorEnabled = true
        }
    }

    override fun hideError() {
        inputLayout.isErrorEnabled = false
    }

    override fun setNextEnabled(enabled: Boolean) {
        // isActivated only changes the look, so the button still emits clicks while the email is
        // invalid, and the presenter can show the error on click.
        nextButton.isActivated = enabled
    }

    /**
     * The host must be a SimplifiedDemoFormActivity, or this cast throws.
     */
    override fun applyToInput(command: DemoFormInput.() -> Unit) {
        (activity as SimplifiedDemoFormActivity).updateInput(command)
    }

    override fun showDisclaimer(disclaimer: String) {
        // Links in the disclaimer go to presenter.onPolicyClicked for tracking.
        agreeToTermsDisclaimer
            .setHtmlTextWithClickableLinks(presenter::onPolicyClicked, disclaimer)
    }
}
