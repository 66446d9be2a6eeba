package com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation

import com.ig.android.core.base.AccountType
import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.onboarding.OnboardingAccountInfoProvider
import com.zenmeria.onboarding.R
import javax.inject.Inject

/**
 * Explains, for the account's product, why the client must show trading knowledge: by the quiz or
 * by the course.
 */
class ConfirmTradingKnowledgePresenter @Inject constructor(
    private val accountInfoProvider: OnboardingAccountInfoProvider,
    private val stringResolver: StringResolver
) {
    fun attach(view: ConfirmTradingKnowledgeView) {
        view.showDescription(stringResolver.getString(when (accountInfoProvider.accountType) {
            AccountType.Forex -> R.string.demonstrate_your_knowledge_description_forex
            AccountType.Spreadbet -> R.string.demonstrate_your_knowledge_description_sb
            else -> R.string.demonstrate_your_knowledge_description_cfd
        }))
    }
}
