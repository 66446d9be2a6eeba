package com.zenmeria.onboarding.annualkyc.interactor

import com.ig.android.core.base.data.PreloginFormData

/**
 * The form a client must fill in on logging in, if any.
 */
sealed class PreloginFormType {
    data class KnowYourCustomerForm(val formData: PreloginFormData) : PreloginFormType()
    data class CustomerAgreementForm(val formData: PreloginFormData) : PreloginFormType()
    object NoForm : PreloginFormType()
}
