/*
 * Feeds a ViewPager from a fixed list of prebuilt help guide fragments; only the page on screen is
 * resumed, while the others stay at most started.
 */
package com.zenmeria.onboarding.helpguide.presentation

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

internal class HelpGuidePagerAdapter(
        fragmentManager: FragmentManager,
        private val steps: List<HelpGuideFragment>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Returns the existing fragment instance from the list rather than creating one per call.
     */
    override fun getItem(position: Int): HelpGuideFragment {
        return steps[position]
    }

    override fun getCount(): Int {
        return steps.size
    }
}
