package com.ig.android.core.dealing.history.presentation

import com.ig.android.core.dealing.history.model.ActivityHistoryModel

/**
 * View for the activity list; progress, error and detail calls come from BaseHistoryView.
 */
interface ActivitiesHistoryView : BaseHistoryView {
    fun showActivities(activities: List<ActivityHistoryModel>)
    fun clearActivities()
}
