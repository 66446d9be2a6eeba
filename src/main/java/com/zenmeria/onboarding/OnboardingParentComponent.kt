/*
 * Single entry point from the parent graph into OnboardingComponent.
 */
package com.zenmeria.onboarding

interface OnboardingParentComponent {

    fun onboardingComponent(): OnboardingComponent
}
