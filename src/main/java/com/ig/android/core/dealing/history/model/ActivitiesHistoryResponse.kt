/*
 * The Jackson-bound activities array, which mapActivities takes as input.
 */
package com.ig.android.core.dealing.history.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ActivitiesHistoryResponse(
    @JsonProperty("activities")
    val activities: List<ActivityHistoryResponse>
)
