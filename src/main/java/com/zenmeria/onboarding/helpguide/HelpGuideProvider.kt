/*
 * Supplies the help guide's three pages in the order they are shown; they share one picture and
 * differ only in title and description.
 */
package com.zenmeria.onboarding.helpguide

import com.zenmeria.onboarding.R
import javax.inject.Inject

/**
 * The help guide's pages, in order.
 */
class HelpGuideProvider @Inject constructor() {
    /**
     * A new list is built on each call, and HelpGuidePresenter takes its last index as the page on
     * which Next opens the survey.
     */
    fun getSteps(): List<HelpGuideStep> = listOf(
        HelpGuideStep(R.drawable.help_guide_step, R.string.help_guide_markets_title, R.string.help_guide_markets_description),
        HelpGuideStep(R.drawable.help_guide_step, R.string.help_guide_deal_title, R.string.help_guide_deal_description),
        HelpGuideStep(R.drawable.help_guide_step, R.string.help_guide_positions_title, R.string.help_guide_positions_description)
    )
}
