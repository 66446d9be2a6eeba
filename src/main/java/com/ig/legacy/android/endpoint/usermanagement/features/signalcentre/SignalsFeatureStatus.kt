/*
 * The states that a user's signals feature status can take.
 */
package com.ig.legacy.android.endpoint.usermanagement.features.signalcentre

enum class SignalsFeatureStatus {
    AUTHORISED, NEEDS_TO_SIGN_TERMS_AND_CONDITIONS, NOT_AVAILABLE_FOR_SITE, OK
}
