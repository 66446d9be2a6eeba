package com.zenmeria.onboarding.annualkyc.interactor

import com.ig.android.core.base.data.PreloginFormData
import javax.inject.Inject

/**
 * Picks the form that restricts the account out of the session's login forms; the annual KYC
 * review comes before the customer agreements.
 */
class PreloginFormsParser @Inject constructor() {

    fun parse(forms: List<PreloginFormData>): PreloginFormType {
        forms.firstOrNull { it.formType == KYC_FORM_TYPE }?.let { return PreloginFormType.KnowYourCustomerForm(it) }
        forms.firstOrNull { it.formType == CUSTOMER_AGREEMENTS_FORM_TYPE }?.let { return PreloginFormType.CustomerAgreementForm(it) }
        return PreloginFormType.NoForm
    }

    companion object {
        const val KYC_FORM_TYPE = "ANNUAL_KYC"
        const val CUSTOMER_AGREEMENTS_FORM_TYPE = "CUSTOMER_AGREEMENTS"
    }
}
