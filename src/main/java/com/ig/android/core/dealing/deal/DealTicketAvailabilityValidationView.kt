/*
 * Callbacks the availability presenter uses to show errors and close the screen.
 */
package com.ig.android.core.dealing.deal

interface DealTicketAvailabilityValidationView {
    fun showErrorMessage(message: String)
    fun close()
}
