/*
 * Routes a requirement status to the view's size label; the presenter keys this setter by
 * InvalidSize.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens.password

import com.ig.android.core.session.presentation.simplifieddemoform.RequirementStatus

internal object SizeRequirementSetter : (PasswordView, RequirementStatus) -> Unit {
    override fun invoke(view: PasswordView, status: RequirementStatus) {
        view.setSizeRequirementStatus(status)
    }
}
