/*
 * Parcelable AlertDetailsMode variant holding a complete AlertDetailsModel.
 */
package com.ig.android.core.dealing.alerts.alertdetails

import com.ig.android.core.dealing.alerts.model.AlertDetailsModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AlertDetailsModelMode(
  val alert: AlertDetailsModel
) : AlertDetailsMode()
