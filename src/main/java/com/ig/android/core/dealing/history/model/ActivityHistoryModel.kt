/*
 * One mapped activity, with text fields copied from the response. The enum fields default to
 * UNKNOWN, and displaySize may carry a currency prefix.
 */
package com.ig.android.core.dealing.history.model

data class ActivityHistoryModel(
    val date: String,
    val time: String,
    val activity: String,
    val marketName: String,
    val period: String,
    val result: String,
    val channel: String,
    val currency: String,
    val size: String,
    val level: String,
    val stop: String,
    val limit: String,
    val actionStatus: ActionStatus,
    val sizeType: SizeType,
    val displaySize: String
)
