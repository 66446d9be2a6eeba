/*
 * Calls that TradingQuizFormPresenter makes on the screen hosting the quiz page.
 */
package com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation

interface TradingQuizFormView {
    fun loadUrl(url: String)
    fun showError()
    fun close()
}
