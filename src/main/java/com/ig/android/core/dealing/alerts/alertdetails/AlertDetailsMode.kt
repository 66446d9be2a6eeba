/*
 * Closed set of ways to open alert details, parcelable so a mode can travel in fragment arguments.
 */
package com.ig.android.core.dealing.alerts.alertdetails

import android.os.Parcelable

sealed class AlertDetailsMode : Parcelable
