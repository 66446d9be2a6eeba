/*
 * Calls GenericPendingRequirementPresenter makes on the hosting activity.
 */
package com.zenmeria.onboarding.pendingrequirements.generic.presentation

interface GenericPendingRequirementView {
    fun showTitle(title: String)
    fun showForm(url: String)
}
