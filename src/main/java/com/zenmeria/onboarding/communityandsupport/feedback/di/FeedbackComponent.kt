/*
 * Dagger subcomponent in FeedbackScope, built with FeedbackModule, that injects dependencies into
 * FeedbackActivity.
 */
package com.zenmeria.onboarding.communityandsupport.feedback.di

import dagger.Subcomponent

import com.zenmeria.onboarding.communityandsupport.feedback.FeedbackActivity

@FeedbackScope
@Subcomponent(modules = [FeedbackModule::class])
interface FeedbackComponent {
    fun inject(activity: FeedbackActivity)
}
