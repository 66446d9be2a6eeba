package com.zenmeria.onboarding.pendingrequirements.roadblock

import com.zenmeria.onboarding.pendingrequirements.model.Requirement

/**
 * The roadblock screen as its presenter drives it.
 */
interface RoadblockView {
    fun showTitle(title: String)
    fun showRequirements(requirements: List<Requirement>)
    fun close()
}
