/*
 * Defines what the presenter needs from the password screen. It has setters for the four
 * requirement labels, the length cap and the next button, plus two Observables for typed text and
 * next presses. updateInput applies a change to the form's DemoFormInput.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens.password

import com.ig.android.core.session.presentation.simplifieddemoform.RequirementStatus
import com.ig.android.core.session.presentation.simplifieddemoform.screens.DemoFormInput
import io.reactivex.Observable

interface PasswordView {
    fun setSizeRequirementText(requirement: String)
    fun setSizeRequirementStatus(status: RequirementStatus)
    fun setMaxLength(maxLength: Int)
    fun updateInput(command: (DemoFormInput) -> Unit)
    fun setUpperCaseRequirementStatus(status: RequirementStatus)
    fun inputChanges(): Observable<String>
    fun setNumberRequirementStatus(status: RequirementStatus)
    fun setLowerCaseRequirementStatus(status: RequirementStatus)
    fun setNextButtonActivated(enabled: Boolean)
    fun nextClicks(): Observable<Unit>
}
