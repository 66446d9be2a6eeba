/*
 * Presenter for the roadblock screen. It subscribes to the interactor's requirement stream on
 * attach and renders each value. detach uses clear, not dispose, so the CompositeDisposable stays
 * usable for a later attach.
 */
package com.zenmeria.onboarding.pendingrequirements.roadblock

import com.zenmeria.onboarding.pendingrequirements.model.PendingRequirementDescriptorVisitor
import com.zenmeria.onboarding.pendingrequirements.model.PendingRequirementsInteractor
import com.zenmeria.onboarding.pendingrequirements.model.Requirement
import com.zenmeria.onboarding.pendingrequirements.model.extractRequirements
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

/**
 * Shows the account's current pending requirements one under the other; once none is left the
 * screen closes.
 */
class RoadblockPresenter @Inject constructor(
    private val interactor: PendingRequirementsInteractor,
    private val descriptorVisitor: PendingRequirementDescriptorVisitor
) {
    private var view: RoadblockView? = null
    private val disposables = CompositeDisposable()

    fun attach(view: RoadblockView) {
        this.view = view
        interactor.requirement()
            .subscribe { requirement -> show(requirement) }
            .addTo(disposables)
    }

    fun detach() {
        disposables.clear()
        view = null
    }

    private fun show(requirement: Requirement) {
        // Values that arrive with no view attached are dropped.
        val view = view ?: return
        // An Empty requirement closes the screen instead of showing an empty list.
        if (requirement is Requirement.Empty) {
            view.close()
            return
        }
        // The title comes from the outer requirement. Without a descriptor, the previous title
        // stays.
        descriptorVisitor.visitRequirement(requirement)?.let { view.showTitle(it.title) }
        // The rows are the requirements extracted from this one.
        view.showRequirements(requirement.extractRequirements())
    }
}
