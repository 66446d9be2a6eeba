package com.zenmeria.onboarding.web

/**
 * The events every web form sends: the page has loaded, and the form was completed with its data.
 */
interface FormEventListener {
    fun onAppLoaded()

    fun onFormCompleted(formData: String?)
}
