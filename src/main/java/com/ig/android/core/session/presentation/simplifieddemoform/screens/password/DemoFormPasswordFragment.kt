/*
 * Shows the password step of the demo form. Once its view exists, it injects the presenter and
 * attaches itself to it as the PasswordView. The presenter then drives the requirement labels, the
 * length cap and the next button through the setters below. It reads typed text and next presses
 * through the two Observables. Clearing the presenter in onDestroyView stops its subscriptions
 * from touching views that no longer exist.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens.password

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ig.android.core.base.afterTextChanged
import com.ig.android.core.base.debouncedClicksWithDoneAction
import com.ig.android.core.session.R
import com.ig.android.core.session.di.SimplifiedCreateDemoAccountComponentHolder
import com.ig.android.core.session.presentation.simplifieddemoform.RequirementStatus
import com.ig.android.core.session.presentation.simplifieddemoform.SimplifiedDemoFormActivity
import com.ig.android.core.session.presentation.simplifieddemoform.setRequirementStatus
import com.ig.android.core.session.presentation.simplifieddemoform.screens.DemoFormInput
import com.ig.core.android.commons.view.hideKeyboard
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_demo_form_password.*

class DemoFormPasswordFragment : Fragment(), PasswordView {

    @Inject
    lateinit var presenter: DemoFormPasswordPresenter

    private fun injectDependencies() {
        SimplifiedCreateDemoAccountComponentHolder.getComponent(this).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_demo_form_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must run before attach, because presenter is lateinit and reading it first
        // throws.
        injectDependencies()
        presenter.attach(this)
    }

    override fun onDestroyView() {
        presenter.clear()
        super.onDestroyView()
    }

    override fun setSizeRequirementText(requirement: String) {
        sizeRequirementText.text = requirement
    }

    override fun setSizeRequirementStatus(status: RequirementStatus) {
        sizeRequirementText.setRequirementStatus(status)
    }

    override fun setMaxLength(maxLength: Int) {
        // Adds to the filters already on the field instead of replacing them, so each call adds
        // one more length limit.
        input.filters += InputFilter.LengthFilter(maxLength)
    }

    // Throws ClassCastException if the host activity is not a SimplifiedDemoFormActivity.
    override fun updateInput(command: (DemoFormInput) -> Unit) {
        (activity as SimplifiedDemoFormActivity).updateInput(command)
    }

    override fun setUpperCaseRequirementStatus(status: RequirementStatus) {
        upperCaseLetterRequirement.setRequirementStatus(status)
    }

    // Emits whenever the text changes; the presenter drops repeated values.
    override fun inputChanges(): Observable<String> = input.afterTextChanged()

    override fun setNumberRequirementStatus(status: RequirementStatus) {
        numberRequirement.setRequirementStatus(status)
    }

    override fun setLowerCaseRequirementStatus(status: RequirementStatus) {
        lowerCaseLetterRequirement.setRequirementStatus(status)
    }

    override fun setNextButtonActivated(enabled: Boolean) {
        // Sets only the activated state and does not disable the button, so presses still reach
        // nextClicks while it is off.
        nextButton.isActivated = enabled
    }

    // The keyboard is hidden in doOnNext, before the presenter's subscriber receives the press.
    override fun nextClicks(): Observable<Unit> =
        nextButton.debouncedClicksWithDoneAction(input).doOnNext {
            requireActivity().hideKeyboard()
        }
}
