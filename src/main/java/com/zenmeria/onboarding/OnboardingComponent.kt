package com.zenmeria.onboarding

import com.zenmeria.onboarding.addaccount.AddAccountComponent
import com.zenmeria.onboarding.annualkyc.di.AnnualKycComponent
import com.zenmeria.onboarding.communityandsupport.di.SupportAndCommunityComponent
import com.zenmeria.onboarding.communityandsupport.feedback.di.FeedbackComponent
import com.zenmeria.onboarding.createaccount.di.CreateAccountComponent
import com.zenmeria.onboarding.createaccount.di.CreateAccountModule
import com.zenmeria.onboarding.createaccount.di.ResumeAccountComponent
import com.zenmeria.onboarding.createaccount.di.UpgradeAccountComponent
import com.zenmeria.onboarding.dynamickyc.di.DynamicKycComponent
import com.zenmeria.onboarding.flags.di.CountryAndLanguageComponent
import com.zenmeria.onboarding.pendingrequirements.confirmknowledge.di.ConfirmKnowledgeComponent
import com.zenmeria.onboarding.pendingrequirements.generic.di.GenericPendingRequirementComponent
import com.zenmeria.onboarding.pendingrequirements.roadblock.di.RoadblockComponent
import com.zenmeria.onboarding.professionalstatus.di.ProfessionalStatusComponent
import com.zenmeria.onboarding.restrictedaccount.di.RestrictedAccountComponent
import com.zenmeria.onboarding.submiturn.di.SubmitUrnComponent

import dagger.Subcomponent

/**
 * Scoped subcomponent: objects marked OnboardingScope live once per instance of this component and
 * are shared by the child components it exposes.
 */
@OnboardingScope
@Subcomponent
interface OnboardingComponent {
    val addAccountComponent: AddAccountComponent
    /**
     * The only child that needs a module argument, so it is a factory method rather than a
     * property.
     */
    fun createCreateAccountComponent(module: CreateAccountModule): CreateAccountComponent
    val upgradeAccountComponent: UpgradeAccountComponent
    val resumeAccountComponent: ResumeAccountComponent
    val confirmKnowledgeComponent: ConfirmKnowledgeComponent
    val roadblockComponent: RoadblockComponent
    val dynamicKycComponent: DynamicKycComponent
    val submitUrnComponent: SubmitUrnComponent
    /**
     * Exposed as functions rather than properties; each call asks Dagger for the subcomponent.
     */
    fun supportAndCommunityComponent(): SupportAndCommunityComponent
    val annualKycComponent: AnnualKycComponent
    fun feedbackComponent(): FeedbackComponent
    val countryAndLanguageComponent: CountryAndLanguageComponent
    val professionalStatusComponent: ProfessionalStatusComponent
    val genericPendingRequirementComponent: GenericPendingRequirementComponent
    val restrictedAccountComponent: RestrictedAccountComponent
}
