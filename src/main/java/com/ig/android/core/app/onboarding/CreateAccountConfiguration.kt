/*
 * Declares an empty singleton object with no state or behavior.
 */
package com.ig.android.core.app.onboarding

object CreateAccountConfiguration
