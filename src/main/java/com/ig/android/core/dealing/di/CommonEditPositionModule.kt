/*
 * Dagger module that binds EditPositionViewDataParser as the ViewDataParser for edit-position
 * models, so consumers can depend on the interface alone.
 */
package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.deal.ViewDataParser
import com.ig.android.core.dealing.deal.edit.Data
import com.ig.android.core.dealing.deal.edit.EditPositionViewDataParser
import com.ig.android.core.dealing.trade.positions.data.models.EditPositionModel

import dagger.Module
import dagger.Provides

@Module
class CommonEditPositionModule {

    @Provides
    fun provideEditPositionViewDataParser(parser: EditPositionViewDataParser): ViewDataParser<EditPositionModel, Data> {
        return parser
    }
}
