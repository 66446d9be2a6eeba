/*
 * Writes an accepted password into the shared form input. It must be built from an Ok status,
 * because invoke casts to Ok and throws ClassCastException for a Failure.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens.password

import com.ig.android.core.session.presentation.simplifieddemoform.screens.DemoFormInput
import com.ig.android.core.session.presentation.simplifieddemoform.screens.password.PasswordValidationStatus.Ok

internal class PasswordAcceptedCommand(private val status: PasswordValidationStatus) : (DemoFormInput) -> Unit {
    override fun invoke(input: DemoFormInput) {
        input.password = (status as Ok).password
    }
}
