/*
 * Turns a notification deeplink string into an Android Intent, given a Context.
 */
package com.zenmeria.android.notifications.navigation

import android.content.Context
import android.content.Intent

interface NotificationsNavigator {
    fun createNotificationIntent(context: Context, deeplink: String): Intent
}
