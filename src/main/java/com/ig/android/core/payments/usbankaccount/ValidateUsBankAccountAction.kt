/*
 * Packages validation of the held account info as a no-argument callable; invoke delegates to the
 * controller's validator and returns its status directly, not as a Single.
 */
package com.ig.android.core.payments.usbankaccount

import com.ig.android.core.payments.usbankaccount.details.model.UsBankAccountInfo
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError

import kotlin.jvm.functions.Function0

internal class ValidateUsBankAccountAction : Function0<ModelValidationStatus<ValidationError.UsBankAccount>> {

    /**
     * Set this together with info before invoke.
     */
    lateinit var controller: UsBankAccountControllerImpl
    lateinit var info: UsBankAccountInfo

    override fun invoke() =
        controller.validator.validate(info)
}
