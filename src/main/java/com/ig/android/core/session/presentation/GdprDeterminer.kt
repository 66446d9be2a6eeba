package com.ig.android.core.session.presentation

import javax.inject.Inject

/**
 * Decides the marketing consent of a demo sign-up: where European data protection rules apply the
 * applicant is asked on a consent screen, elsewhere no consent is recorded.
 */
class GdprDeterminer @Inject constructor(
    private val determiner: IgLocaleEuDeterminer
) {
    fun requiresConsentScreen(countryCode: String): Boolean = determiner.isEuCountry(countryCode)

    fun requiresGdprConsent(countryCode: String): Boolean = determiner.isEuCountry(countryCode)
}
