/*
 * The quiz screen as TradingQuizPresenter drives it: result, session refresh, close.
 */
package com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation

interface TradingQuizView {
    fun showResult(message: String)
    fun refreshSession()
    fun close()
}
