/*
 * Checks the password as it is typed, shows the state of each rule on the view, and hands an
 * accepted password to the form when next is pressed. attach builds one validation stream from the
 * text changes and shares it between two subscriptions. One redraws the four requirement labels
 * and the next button on each distinct value. The other reads the latest status on each press.
 * Both are held in disposables, so clear must be called when the view goes away.
 * requirementSetters maps each LocalValidationError to the view setter that shows it.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens.password

import com.ig.android.core.base.mapToLatest
import com.ig.android.core.session.R
import com.ig.android.core.session.presentation.simplifieddemoform.RequirementStatus
import com.ig.android.core.session.presentation.simplifieddemoform.applyValidationMap
import com.ig.android.core.session.presentation.simplifieddemoform.screens.password.LocalValidationError.InvalidSize
import com.ig.android.core.session.presentation.simplifieddemoform.screens.password.LocalValidationError.NoDigit
import com.ig.android.core.session.presentation.simplifieddemoform.screens.password.LocalValidationError.NoLowerCase
import com.ig.android.core.session.presentation.simplifieddemoform.screens.password.LocalValidationError.NoUpperCase
import com.ig.android.core.session.presentation.simplifieddemoform.screens.password.PasswordValidationStatus.Failure
import com.ig.android.core.session.presentation.simplifieddemoform.screens.password.PasswordValidationStatus.Ok
import com.ig.core.android.commons.resources.StringResolver
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class DemoFormPasswordPresenter @Inject constructor(
    private val passwordValidator: PasswordLocalValidator,
    private val stringResolver: StringResolver
) {

    private val disposables = CompositeDisposable()

    fun attach(view: PasswordView) {
        showCharactersRequirement(view)
        // Caps input at 20 characters, the same upper bound shown in the requirement text.
        view.setMaxLength(20)

        // Shared between the requirement display and the next-click handling
        val validation = view.inputChanges()
            .distinctUntilChanged()
            .map { passwordValidator.validate(it) }
            .replay(1)
            .refCount()

        // replay(1) lets bindNextClicks read the last computed status without running the
        // validator again. refCount keeps a single upstream subscription while either binding is
        // live.
        bindValidation(view, validation)
        bindNextClicks(view, validation)
    }

    fun clear() = disposables.clear()

    private fun showCharactersRequirement(view: PasswordView) {
        val requirement = stringResolver.getFormattedString(
            R.string.characters_requirement,
            8,
            20
        )
        view.setSizeRequirementText(requirement)
    }

    /**
     * Runs before every status is applied, so labels from an earlier failure do not stay marked
     * when the error list gets shorter.
     */
    private fun resetRequirements(view: PasswordView) {
        view.setNextButtonActivated(false)
        requirementSetters.values.forEach { it(view, RequirementStatus.BLANK) }
    }

    private fun markRequirementsOk(view: PasswordView) {
        view.setNextButtonActivated(true)
        requirementSetters.values.forEach { it(view, RequirementStatus.OK) }
    }

    private fun bindValidation(view: PasswordView, validation: Observable<PasswordValidationStatus>) {
        val disposable = validation.subscribe { status ->
            resetRequirements(view)

            // A Failure passes only its listed errors to applyValidationMap, so the other
            // requirements stay BLANK from the reset. The false flag here and true on a next press
            // are the only difference between the two calls.
            when (status) {
                is Ok -> markRequirementsOk(view)
                is Failure -> view.applyValidationMap(requirementSetters, status.errorList, false)
            }
        }

        disposable.addTo(disposables)
    }

    private fun bindNextClicks(view: PasswordView, validation: Observable<PasswordValidationStatus>) {
        // Each press is mapped to the latest validation status, so Ok writes the password that was
        // last validated.
        val disposable = view.nextClicks().mapToLatest(validation).subscribe { status ->
            when (status) {
                is Ok -> view.updateInput(PasswordAcceptedCommand(status))
                is Failure -> view.applyValidationMap(requirementSetters, status.errorList, true)
            }
        }

        disposable.addTo(disposables)
    }

    /**
     * Declared after the methods but set up at construction, before attach can run. Its four
     * entries cover every LocalValidationError subtype.
     */
    private val requirementSetters = mapOf(
        InvalidSize to SizeRequirementSetter,
        NoUpperCase to UpperCaseRequirementSetter,
        NoLowerCase to LowerCaseRequirementSetter,
        NoDigit to DigitRequirementSetter
    )
}
