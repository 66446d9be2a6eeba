package com.zenmeria.onboarding.createaccount.presentation

/**
 * class can specify logic when back button press capture on some fragment.
 */
interface FragmentBackButtonNavigationHandler {
    /**
     * Called only after canGoBack() returns true.
     */
    fun goBack()
    fun canGoBack(): Boolean
}
