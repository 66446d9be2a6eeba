/*
 * Callbacks the requirements presenter drives: note and list display, loading, errors and opening
 * an application URL.
 */
package com.zenmeria.onboarding.dynamickyc.presentation

interface DynamicKycRequirementsView {

  fun setNoteVisible(isVisible: Boolean)

  fun showRequirements(list: List<Requirement>)

  fun showGenericError()

  fun showNoNetworkError()

  fun setLoading(isLoading: Boolean)

  fun showHtmlNote(html: String)

  fun showNoRequirements()

  fun openUrl(url: String)

}
