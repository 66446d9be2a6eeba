package com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation

import com.zenmeria.onboarding.pendingrequirements.confirmknowledge.QuizResult
import com.zenmeria.onboarding.web.FormEventListener

/**
 * The quiz page's events besides the common form ones.
 */
interface TradingQuizEventListener : FormEventListener {
    fun onQuizStarted()
    fun onQuizFinished(result: QuizResult)
}
