/*
 * Factory for legacy fragments. It creates them by screen name, for dealing an epic in a given
 * direction, or for editing a deal or order identified by dealId and instrumentId.
 */
package com.ig.android.core.dealing.deal.tabs

import androidx.fragment.app.Fragment
import com.ig.android.core.dealing.data.DealDirection

interface LegacyScreenFragmentProvider {

    fun createFragment(legacyScreenName: String): Fragment

    fun createScreenFragment(legacyScreenName: String): Fragment

    fun createDealFragment(epic: String, direction: DealDirection): Fragment

    fun createEditFragment(dealId: String, instrumentId: String, isOrder: Boolean): Fragment

}
