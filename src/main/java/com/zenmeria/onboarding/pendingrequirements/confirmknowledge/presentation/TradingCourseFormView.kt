/*
 * Lets TradingCourseFormPresenter load the course page and close the screen.
 */
package com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation

interface TradingCourseFormView {
    fun loadUrl(url: String)
    fun close()
}
