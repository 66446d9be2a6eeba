package com.zenmeria.android.payments.usbank.addbank.presentation

/**
 * Implemented by the fragment; the presenter calls each method once per attach to fill the screen.
 */
interface VerifyUsBankDetailsView {
    /**
     * Sets the title for this screen
     * @param title The title of this screen
     */
    fun showTitle(title: String)

    /**
     * Sets the bank to be displayed
     * @param accountNumber The account number to display at this screen
     */
    fun showAccountNumber(accountNumber: String)

    /**
     * Sets the bank to be displayed
     * @param routingNumber The routing number to display at this screen
     */
    fun showRoutingNumber(routingNumber: String)

    /**
     * Sets the email for this screen
     * @param email The email to show in this screen
     */
    fun showEmail(email: String)
}
