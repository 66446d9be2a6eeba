/*
 * A Dagger subcomponent that injects the confirm-knowledge screens and their web forms from the
 * bindings in ConfirmKnowledgeModule.
 */
package com.zenmeria.onboarding.pendingrequirements.confirmknowledge.di

import com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation.ConfirmTradingKnowledgeActivity
import com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation.TradingCourseActivity
import com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation.TradingCourseFormFragment
import com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation.TradingQuizActivity
import com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation.TradingQuizFormFragment
import dagger.Subcomponent

/**
 * Bindings scoped with ConfirmKnowledgeScope are shared by every target injected from one
 * instance. The holder keeps one instance per activity, so an activity and its fragment share
 * them.
 */
@ConfirmKnowledgeScope
@Subcomponent(modules = [ConfirmKnowledgeModule::class])
interface ConfirmKnowledgeComponent {
    fun inject(activity: ConfirmTradingKnowledgeActivity)
    fun inject(activity: TradingQuizActivity)
    fun inject(fragment: TradingQuizFormFragment)
    fun inject(activity: TradingCourseActivity)
    fun inject(fragment: TradingCourseFormFragment)
}
