package com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation

import javax.inject.Inject

/**
 * Opens the course page once, on the screen's first start.
 */
class TradingCoursePresenter @Inject constructor() {
    private var view: TradingCourseView? = null

    fun attach(view: TradingCourseView, url: String, firstStart: Boolean) {
        this.view = view
        if (firstStart) view.showCourse(url)
    }

    fun detach() {
        view = null
    }

    fun onClose() {
        view?.close()
    }
}
