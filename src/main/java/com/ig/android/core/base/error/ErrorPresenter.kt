/*
 * Maps an ErrorFragmentType to one call on an ErrorView. Three types go straight to their own view
 * method. ALLOW_TO_DETECT checks connectivity first and shows either the no-internet error or a
 * generic message.
 */
package com.ig.android.core.base.error

import com.ig.android.core.base.ContactDetailsProvider
import com.ig.android.core.base.R
import com.ig.android.core.base.error.ErrorFragmentType.*
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.ig.core.android.commons.resources.StringResolver
import javax.inject.Inject

class ErrorPresenter @Inject constructor(
    private val networkConnectionObserver: NetworkConnectionObserver,
    private val contactDetailsProvider: ContactDetailsProvider,
    private val stringResolver: StringResolver
) {

    /**
     * Rebuilt on each read. An empty support number selects the text without a number; otherwise
     * the number is formatted into the other string.
     */
    private val errorMessage: String
        get() = with(contactDetailsProvider.getPrimarySupportPhoneNumber()) {
            if (isEmpty()) {
                stringResolver.getString(R.string.service_unexpected_error_no_phone_number)
            } else {
                stringResolver.getFormattedString(R.string.service_unexpected_error, this)
            }
        }

    private fun showErrorState(view: ErrorView) = if (networkConnectionObserver.isConnected()) {
        view.showErrorMessage(errorMessage)
    } else {
        view.showNoInternetError()
    }

    fun presentError(view: ErrorView, errorType: ErrorFragmentType) {
        when (errorType) {
            DEALING_RESTRICTED_ERROR -> view.showDealingRestrictedError()
            IN_REGISTRATION_ERROR -> view.showInRegistrationError()
            ALLOW_TO_DETECT -> showErrorState(view)
            ACCOUNT_INACTIVE -> view.showAccountInactiveError()
        }
    }
}
