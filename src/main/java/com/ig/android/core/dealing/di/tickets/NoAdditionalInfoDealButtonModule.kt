/*
 * Supplies a deal button presenter that has no extra information to show.
 */
package com.ig.android.core.dealing.di.tickets

import com.ig.android.core.dealing.widget.button.AdditionalInfoPresenter
import com.ig.android.core.dealing.widget.button.NoAdditionalInfoPresenter

import dagger.Module
import dagger.Provides

@Module
class NoAdditionalInfoDealButtonModule {

    /**
     * Hands back the NoAdditionalInfoPresenter object directly, with no dependencies.
     */
    @Provides
    fun provideAdditionalInfoPresenter(): AdditionalInfoPresenter = NoAdditionalInfoPresenter
}
