package com.zenmeria.onboarding.professionalstatus.presentation

import com.zenmeria.onboarding.web.FormEventListener

/**
 * The professional status application form's events besides the common form ones.
 */
interface ProfessionalStatusUpgradeEventListener : FormEventListener {
    fun onFormCancelled()
    fun onFlowFinished()
}
