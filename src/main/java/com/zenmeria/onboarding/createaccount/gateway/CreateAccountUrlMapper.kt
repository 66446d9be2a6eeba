/*
 * Maps a launch response to a Create URL.
 */
package com.zenmeria.onboarding.createaccount.gateway

import com.zenmeria.onboarding.createaccount.data.CreateAccountUrlsResponse
import io.reactivex.functions.Function

object CreateAccountUrlMapper : Function<CreateAccountUrlsResponse, AccountUrl.Create> {
    override fun apply(response: CreateAccountUrlsResponse) =
        AccountUrl.Create(response.createUrl, response.options.registrationType == "IGSIMPLE")
}
