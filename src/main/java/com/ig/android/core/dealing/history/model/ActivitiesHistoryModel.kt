/*
 * Holds the mapped activity list built by mapActivities.
 */
package com.ig.android.core.dealing.history.model

data class ActivitiesHistoryModel(
    val activities: List<ActivityHistoryModel>
)
