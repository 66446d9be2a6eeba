/*
 * Runs the phone-number step of the demo form. Once the view exists, it injects the presenter and
 * hands itself over as the PhoneView. The presenter reads text-change and submit-click streams
 * from the widgets. It calls back to show or clear the error, mark the button and set the
 * disclaimer. Accepted input leaves through the host activity, which applies the command to the
 * shared DemoFormInput. Every view!! lookup here assumes a call between onViewCreated and
 * onDestroyView, because view is null outside that span and view!! throws.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.ig.android.core.base.afterTextChanged
import com.ig.android.core.base.customviews.ValidatedTextInput
import com.ig.android.core.base.debouncedClicksWithDoneAction
import com.ig.android.core.base.setHtmlTextWithClickableLinks
import com.ig.android.core.session.R
import com.ig.android.core.session.di.SimplifiedCreateDemoAccountComponentHolder
import com.ig.android.core.session.presentation.simplifieddemoform.SimplifiedDemoFormActivity
import com.ig.android.core.session.presentation.simplifieddemoform.screens.DemoFormInput
import com.ig.core.android.commons.view.hideKeyboard
import io.reactivex.Observable
import javax.inject.Inject

class DemoFormPhoneFragment : Fragment(), PhoneView {

    /**
     * Filled by injectDependencies in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var presenter: DemoFormPhonePresenter

    private fun injectDependencies() {
        SimplifiedCreateDemoAccountComponentHolder.getComponent(this).inject(this)
    }

    override fun clearInputError() {
        view!!.findViewById<ValidatedTextInput>(R.id.inputLayout).isErrorEnabled = false
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        // Sets isActivated rather than isEnabled, so the button keeps emitting clicks and a blank
        // input can still reach the presenter's error branch.
        view!!.findViewById<MaterialButton>(R.id.submitButton).isActivated = enabled
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_demo_form_phone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before attach, because attach goes through the lateinit presenter.
        injectDependencies()
        presenter.attach(this)
    }

    override fun onDestroyView() {
        // Disposed before super so that no later emission reaches a view!! call once the view is
        // gone.
        presenter.clearSubscription()
        super.onDestroyView()
    }

    /**
     * The host must be SimplifiedDemoFormActivity, because the cast throws ClassCastException for
     * any other activity.
     */
    override fun runFormCommand(command: (DemoFormInput) -> Unit) {
        (activity as SimplifiedDemoFormActivity).updateInput(command)
    }

    override fun showPhoneError(error: String) {
        view!!.findViewById<ValidatedTextInput>(R.id.inputLayout).apply {
            isErrorEnabled = true
            this.error = error
        }
    }

    override fun phoneInputChanges(): Observable<String> {
        return view!!.findViewById<TextInputEditText>(R.id.input).afterTextChanged()
    }

    override fun showTermsDisclaimer(message: String) {
        view!!.findViewById<TextView>(R.id.agreeToTermsDisclaimer)
            .setHtmlTextWithClickableLinks(presenter::onPolicyClicked, message)
    }

    override fun submitClicks(): Observable<Unit> {
        val button: MaterialButton = view!!.findViewById(R.id.submitButton)
        return button.debouncedClicksWithDoneAction(
            view!!.findViewById<TextInputEditText>(R.id.input)
        )
            .doOnNext {
                // Runs for every click that passes the debounce, before the presenter sees it.
                requireActivity().hideKeyboard()
            }
    }
}
