/*
 * Receives the description that ConfirmTradingKnowledgePresenter chose for the account type.
 */
package com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation

interface ConfirmTradingKnowledgeView {
    fun showDescription(description: String)
}
