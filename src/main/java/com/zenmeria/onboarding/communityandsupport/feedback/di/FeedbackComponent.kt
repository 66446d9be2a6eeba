package com.zenmeria.onboarding.communityandsupport.feedback.di

import com.zenmeria.onboarding.communityandsupport.feedback.FeedbackActivity

/**
 * Instances live for the FeedbackScope, so scoped bindings are shared by everything it injects.
 */
@FeedbackScope
interface FeedbackComponent {
    fun inject(activity: FeedbackActivity)
}
