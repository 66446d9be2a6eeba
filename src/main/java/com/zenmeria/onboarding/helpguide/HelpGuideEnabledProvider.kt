package com.zenmeria.onboarding.helpguide

import io.reactivex.Single

/**
 * Tells whether the help guide is offered to the logged-in client; the host app decides.
 */
interface HelpGuideEnabledProvider {
    fun isEnabled(): Single<Boolean>
}
