package com.zenmeria.onboarding.pendingrequirements.confirmknowledge.di

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders
import com.zenmeria.onboarding.OnboardingParentApp

/**
 * Keeps one component per activity, so the activity and its form share the scoped quiz state.
 */
class ConfirmKnowledgeComponentHolder(app: Application) : AndroidViewModel(app) {

    private val component: ConfirmKnowledgeComponent =
        (app as OnboardingParentApp).parentComponent.onboardingComponent().confirmKnowledgeComponent()

    companion object {
        fun from(activity: FragmentActivity): ConfirmKnowledgeComponent =
            ViewModelProviders.of(activity).get(ConfirmKnowledgeComponentHolder::class.java).component
    }
}
