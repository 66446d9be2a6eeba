/*
 * Dagger subcomponent that fills the @Inject fields of the support screens, using the privacy
 * policy bindings from its module. Bindings marked with its scope are created once per instance of
 * this component.
 */
package com.zenmeria.onboarding.communityandsupport.di

import com.zenmeria.onboarding.communityandsupport.contactus.ContactUsActivity
import com.zenmeria.onboarding.communityandsupport.presentation.SupportAndCommunityActivity
import com.zenmeria.onboarding.helpguide.presentation.HelpGuideActivity
import com.zenmeria.onboarding.helpguide.presentation.HelpGuideFragment
import com.zenmeria.onboarding.helpguide.presentation.HelpGuideSurveyActivity
import com.zenmeria.onboarding.privacypolicy.PrivacyPolicyFragment
import com.zenmeria.onboarding.privacypolicy.di.PrivacyPolicyModule
import dagger.Subcomponent

/**
 * Support and community, contact us, the privacy policy and the help guide with its survey.
 */
@SupportAndCommunityScope
@Subcomponent(modules = [PrivacyPolicyModule::class])
interface SupportAndCommunityComponent {
    fun inject(activity: SupportAndCommunityActivity)
    fun inject(activity: ContactUsActivity)
    fun inject(fragment: PrivacyPolicyFragment)
    fun inject(activity: HelpGuideActivity)
    fun inject(fragment: HelpGuideFragment)
    fun inject(activity: HelpGuideSurveyActivity)
}
