/*
 * Wraps the response's upgrade URL as AccountUrl.Upgrade so it fits the shared repository result
 * type.
 */
package com.zenmeria.onboarding.createaccount.gateway

import com.zenmeria.onboarding.createaccount.data.UpgradeAccountUrlsResponse
import io.reactivex.functions.Function

object UpgradeAccountUrlMapper : Function<UpgradeAccountUrlsResponse, AccountUrl.Upgrade> {
    override fun apply(response: UpgradeAccountUrlsResponse) = AccountUrl.Upgrade(response.upgradeUrl)
}
