package com.zenmeria.onboarding.pendingrequirements.roadblock.di

import com.zenmeria.onboarding.pendingrequirements.roadblock.RoadblockActivity
import dagger.Subcomponent

/**
 * Injects the roadblock screen, which lists several pending requirements at once.
 */
@Subcomponent
interface RoadblockComponent {
    fun inject(activity: RoadblockActivity)
}
