/*
 * Loads the course URL into its view and acts as the page's interop listener, closing the screen
 * on a finished or completed event.
 */
package com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation

import com.zenmeria.onboarding.web.IncomingInteropEvent
import com.zenmeria.onboarding.web.InteropListener
import javax.inject.Inject

/**
 * Loads the course page and closes it when the page says the course is finished.
 */
class TradingCourseFormPresenter @Inject constructor() : InteropListener {
    private val eventFactory = IncomingInteropEvent.Factory()
    private var view: TradingCourseFormView? = null

    fun attach(view: TradingCourseFormView, url: String) {
        this.view = view
        view.loadUrl(url)
    }

    fun detach() {
        view = null
    }

    /**
     * FLOW_FINISHED and FORM_COMPLETED close the view and return true as handled, and every other
     * event returns false. After detach these events still return true but close nothing.
     */
    override fun handleEvent(event: String): Boolean = when (eventFactory.create(event)) {
        IncomingInteropEvent.FLOW_FINISHED, IncomingInteropEvent.FORM_COMPLETED -> {
            view?.close()
            true
        }
        else -> false
    }
}
