/*
 * Exposes the edit position ticket from PositionDealer as a DealTicket binding, cached per
 * DealScope component so every consumer within one deal gets that same ticket object.
 */
package com.ig.android.core.dealing.di

import dagger.Module
import com.ig.android.core.dealing.trade.DealTicket
import com.ig.android.core.dealing.trade.EditPositionStreams
import com.ig.android.core.dealing.trade.positions.PositionDealer
import com.ig.android.core.dealing.trade.positions.data.models.EditPositionModel
import dagger.Provides

@Module
class IndividualEditPositionModule {

    @DealScope
    @Provides
    fun provideEditPositionTicket(dealer: PositionDealer): DealTicket<EditPositionModel, EditPositionStreams> {
        return dealer.editPositionTicket
    }
}
