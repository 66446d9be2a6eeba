/*
 * Converts an activities-history response into display models by copying each activity's fields
 * one for one. Along the way it trims the period, turns the action-status and size-type strings
 * into enum values, and adds a display size string. Each enum lookup falls back to UNKNOWN when
 * the string is null or matches no constant. The display size depends on the account type, which
 * is read from the injected provider each time an activity is mapped.
 */
package com.ig.android.core.dealing.history.mapper

import com.ig.android.core.base.AccountType
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.history.model.ActionStatus
import com.ig.android.core.dealing.history.model.ActivitiesHistoryModel
import com.ig.android.core.dealing.history.model.ActivitiesHistoryResponse
import com.ig.android.core.dealing.history.model.ActivityHistoryModel
import com.ig.android.core.dealing.history.model.ActivityHistoryResponse
import com.ig.android.core.dealing.history.model.SizeType
import javax.inject.Inject

class ActivitiesHistoryToModelMapper @Inject constructor(
    private val accountInfoProvider: DealingAccountInfoProvider
) {

    /**
     * Keeps the response order one to one, and an empty activities list gives a model with an
     * empty list.
     */
    fun mapActivities(response: ActivitiesHistoryResponse): ActivitiesHistoryModel =
        ActivitiesHistoryModel(
            activities = response.activities.map { activity ->
                ActivityHistoryModel(
                    date = activity.date,
                    time = activity.time,
                    activity = activity.activity,
                    marketName = activity.marketName,
                    period = activity.period.trim(),
                    result = activity.result,
                    channel = activity.channel,
                    currency = activity.currency,
                    size = activity.size,
                    level = activity.level,
                    stop = activity.stop,
                    limit = activity.limit,
                    actionStatus =
                    activity.actionStatus?.let {
                        // valueOf matches constant names exactly and throws for anything else, so
                        // "accept" or "" becomes UNKNOWN here, while a null status reaches UNKNOWN
                        // through the elvis below.
                        try {
                            ActionStatus.valueOf(it)
                        } catch (exception: Exception) {
                            ActionStatus.UNKNOWN
                        }
                    } ?: ActionStatus.UNKNOWN,
                    sizeType = activity.sizeType?.let {
                        try {
                            SizeType.valueOf(it)
                        } catch (exception: Exception) {
                            SizeType.UNKNOWN
                        }
                    } ?: SizeType.UNKNOWN,
                    displaySize = buildDisplaySize(activity)
                )
            }
        )

    private fun buildDisplaySize(response: ActivityHistoryResponse): String =
        when {
            // Stockbroking accounts show the bare size. Any other account gets the currency in
            // front with one space, so currency "GBP" and size "2" give "GBP 2".
            accountInfoProvider.accountType is AccountType.Stockbroking -> response.size
            else -> "${response.currency} ${response.size}"
        }
}
