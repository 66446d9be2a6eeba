package com.zenmeria.onboarding.createaccount.action

import com.zenmeria.onboarding.createaccount.gateway.AccountUrl
import io.reactivex.Single

/**
 * Supplies the account URL as a Single; the create and resume modules bind different
 * implementations to it.
 */
interface AccountUrlsRepository {
    val accountUrl: Single<AccountUrl>
}
