/*
 * Screen contract driven by AlertDetailsPresenter. It takes preformatted text and flags for
 * display and raises navigation to edit or deal ticket. dismiss can be called more than once, for
 * example when an error dismisses the screen.
 */
package com.ig.android.core.dealing.alerts.alertdetails

import com.ig.android.core.dealing.alerts.model.AlertDetailsModel
import com.ig.android.core.dealing.data.DealTicketData

interface AlertDetailsView {

  fun dismiss()

  fun showPriceLabel(text: String)

  fun showTime(text: String)

  fun setEditable(editable: Boolean)

  fun showDeleteConfirmation()

  fun showStatus(text: String)

  fun showMarketName(text: String)

  fun showLevel(text: String)

  fun showNotFound()

  fun showExpired()

  fun openEdit(alert: AlertDetailsModel)

  fun showProgress(value: Boolean)

  fun showConnectionError()

  fun showOffline()

  fun showPeriod(period: String)

  fun showMessage(message: String)

  fun openDealTicket(data: DealTicketData)
}
