/*
 * Keeps only the resume URL from a launch response and drops the create URL and options.
 */
package com.zenmeria.onboarding.createaccount.gateway

import com.zenmeria.onboarding.createaccount.data.CreateAccountUrlsResponse
import io.reactivex.functions.Function

object ResumeAccountUrlMapper : Function<CreateAccountUrlsResponse, AccountUrl.Resume> {
    override fun apply(response: CreateAccountUrlsResponse) = AccountUrl.Resume(response.resumeUrl)
}
