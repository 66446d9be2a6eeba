package com.zenmeria.onboarding.pendingrequirements.generic.presentation

import javax.inject.Inject

/**
 * Titles the screen with the requirement and opens its form on the first start.
 */
class GenericPendingRequirementPresenter @Inject constructor() {

    fun attach(view: GenericPendingRequirementView, url: String, description: String, firstStart: Boolean) {
        view.showTitle(description)
        if (firstStart) view.showForm(url)
    }
}
