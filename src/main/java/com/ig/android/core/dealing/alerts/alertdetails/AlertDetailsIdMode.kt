/*
 * Mode that identifies an alert by its id alone, parcelled into fragment arguments.
 */
package com.ig.android.core.dealing.alerts.alertdetails

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AlertDetailsIdMode(val id: String) : AlertDetailsMode()
