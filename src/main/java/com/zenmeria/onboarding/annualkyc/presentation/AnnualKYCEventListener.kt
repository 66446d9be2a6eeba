package com.zenmeria.onboarding.annualkyc.presentation

import com.zenmeria.onboarding.web.FormEventListener

/**
 * The annual KYC form's events besides the common form ones.
 */
interface AnnualKYCEventListener : FormEventListener {
    fun onFormCancelled()
}
