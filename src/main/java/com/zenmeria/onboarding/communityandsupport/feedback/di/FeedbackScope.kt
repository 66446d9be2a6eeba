/*
 * Dagger scope for bindings that live as long as a FeedbackComponent.
 */
package com.zenmeria.onboarding.communityandsupport.feedback.di

import javax.inject.Scope

@Scope
annotation class FeedbackScope
