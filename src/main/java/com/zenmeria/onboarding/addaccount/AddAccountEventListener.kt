package com.zenmeria.onboarding.addaccount

import com.zenmeria.onboarding.web.FormEventListener

/**
 * The add-account form's events besides the common form ones.
 */
interface AddAccountEventListener : FormEventListener {
    fun onFormCancelled()
}
