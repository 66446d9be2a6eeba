/*
 * Two possible targets: a live account or a demo account with email.
 */
package com.zenmeria.onboarding.flags.presentation

enum class Destination {
    LIVE_ACCOUNT,
    DEMO_ACCOUNT_WITH_EMAIL
}
