package com.zenmeria.onboarding.pendingrequirements.generic.presentation

import com.zenmeria.onboarding.web.FormEventListener

/**
 * A requirement's web form, which the client may also cancel.
 */
interface GenericPendingRequirementEventListener : FormEventListener {
    fun onFormCancelled()
}
