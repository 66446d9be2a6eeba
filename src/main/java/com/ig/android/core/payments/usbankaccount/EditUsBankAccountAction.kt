/*
 * Packages an account edit as a no-argument callable whose invoke returns the repository's update
 * Single for info.
 */
package com.ig.android.core.payments.usbankaccount

import com.ig.android.core.payments.usbankaccount.details.model.UsBankAccountInfo
import com.ig.android.core.payments.usbankaccount.details.model.UsBankAccountResult

import io.reactivex.Single

import kotlin.jvm.functions.Function0

internal class EditUsBankAccountAction : Function0<Single<UsBankAccountResult>> {

    /**
     * Set both this and info before invoke.
     */
    lateinit var controller: UsBankAccountControllerImpl
    lateinit var info: UsBankAccountInfo

    override fun invoke() =
        controller.repository.editUsBankAccount(info)
}
