/*
 * Exposes the parent component from which onboarding dependencies are obtained.
 */
package com.zenmeria.onboarding

interface OnboardingParentApp {

    val parentComponent: OnboardingParentComponent

}
