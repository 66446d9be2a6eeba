package com.ig.android.core.app.navigation

import android.app.Activity
import android.content.Intent
import androidx.core.app.TaskStackBuilder

internal fun List<Intent>.launch(activity: Activity) {
  // Intents are added in list order, so the last one ends up on top of the new task stack.
  val stackBuilder = TaskStackBuilder.a(activity).apply { forEach { intent -> a(intent) } }
  stackBuilder.a()
}
