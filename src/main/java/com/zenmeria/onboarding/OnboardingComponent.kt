/*
 * Declares the Dagger subcomponent for onboarding, bound to OnboardingScope. Its factory methods
 * open child subcomponents for each onboarding flow, such as account creation, upgrade and resume,
 * KYC, pending requirements, support, feedback and restricted accounts. Bindings marked with
 * OnboardingScope live as long as one instance of this component. Each child obtained from it can
 * use its bindings. Callers reach it through OnboardingParentComponent.onboardingComponent().
 */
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

@OnboardingScope
@Subcomponent
interface OnboardingComponent {
    fun addAccountComponent(): AddAccountComponent
    /**
     * This is the one factory that takes an argument. Dagger uses the CreateAccountModule instance
     * passed in for that child's bindings instead of building the module itself.
     */
    fun createAccountComponent(module: CreateAccountModule): CreateAccountComponent
    fun upgradeAccountComponent(): UpgradeAccountComponent
    fun resumeAccountComponent(): ResumeAccountComponent
    fun confirmKnowledgeComponent(): ConfirmKnowledgeComponent
    fun roadblockComponent(): RoadblockComponent
    fun dynamicKycComponent(): DynamicKycComponent
    fun submitUrnComponent(): SubmitUrnComponent
    fun supportAndCommunityComponent(): SupportAndCommunityComponent
    fun annualKycComponent(): AnnualKycComponent
    fun feedbackComponent(): FeedbackComponent
    fun countryAndLanguageComponent(): CountryAndLanguageComponent
    fun professionalStatusComponent(): ProfessionalStatusComponent
    fun genericPendingRequirementComponent(): GenericPendingRequirementComponent
    fun restrictedAccountComponent(): RestrictedAccountComponent
}
