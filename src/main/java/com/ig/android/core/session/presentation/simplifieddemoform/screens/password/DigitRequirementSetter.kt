/*
 * Routes a requirement status to the view's number label; the presenter keys this setter by
 * NoDigit.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens.password

import com.ig.android.core.session.presentation.simplifieddemoform.RequirementStatus

internal object DigitRequirementSetter : (PasswordView, RequirementStatus) -> Unit {
    override fun invoke(view: PasswordView, status: RequirementStatus) {
        view.setNumberRequirementStatus(status)
    }
}
