/*
 * Holds a parsed deeplink's target and URL, and resolves a nullable URL to a string.
 */
package com.zenmeria.onboarding

interface OnboardingParsedDeeplinkProvider {

    val deeplinkTarget: String

    val deeplinkUrl: String

    fun resolveDeeplink(url: String?): String
}
