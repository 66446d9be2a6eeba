/*
 * Starts the intents together in list order, so the last one shows on top and back steps through
 * the earlier ones.
 */
package com.ig.android.core.app.navigation

import android.app.Activity
import android.content.Intent
import androidx.core.app.TaskStackBuilder

internal fun startActivitiesWithBackStack(intentList: List<Intent>, activity: Activity) {
  val stackBuilder = TaskStackBuilder.create(activity).apply { intentList.forEach { intent -> addNextIntent(intent) } }
  stackBuilder.startActivities()
}
