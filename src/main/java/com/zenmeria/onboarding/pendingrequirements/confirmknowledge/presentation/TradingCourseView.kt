/*
 * Lets TradingCoursePresenter show the course form and close the screen.
 */
package com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation

interface TradingCourseView {
    fun showCourse(url: String)
    fun close()
}
