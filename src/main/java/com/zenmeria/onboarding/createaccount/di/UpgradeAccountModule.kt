/*
 * Dagger module that sets up the account-upgrade flow's graph. It turns on the @CstRequired flag,
 * builds the upgrade API from the session-aware service factory, and binds the upgrade-specific
 * implementations behind the shared interfaces and mode.
 */
package com.zenmeria.onboarding.createaccount.di

import com.ig.android.core.base.SessionAwareLiveClient
import com.ig.android.core.commons.api.ServiceFactory
import com.zenmeria.onboarding.createaccount.action.AccountUrlsRepository
import com.zenmeria.onboarding.createaccount.gateway.UpgradeAccountApi
import com.zenmeria.onboarding.createaccount.gateway.UpgradeAccountUrlsRepository
import com.zenmeria.onboarding.createaccount.presentation.Mode
import com.zenmeria.onboarding.pendingrequirements.AppDeviceDataFactory
import com.zenmeria.onboarding.web.AppDeviceData
import com.zenmeria.onboarding.web.CstRequired
import com.zenmeria.onboarding.web.InteropDataFactory
import dagger.Module
import dagger.Provides

@Module
class UpgradeAccountModule {

    @Provides @CstRequired fun provideIsCstRequired() = true

    /**
     * CreateAccountScope makes one API instance shared within that scope rather than one per
     * injection.
     */
    @CreateAccountScope @Provides
    internal fun provideUpgradeAccountApi(
        @SessionAwareLiveClient serviceFactory: ServiceFactory
    ): UpgradeAccountApi = serviceFactory.createService(UpgradeAccountApi::class.java)

    @Provides fun provideInteropDataFactory(
        factory: AppDeviceDataFactory
    ): InteropDataFactory<AppDeviceData> = factory

    /**
     * Consumers asking for AccountUrlsRepository get the upgrade repository, which matches the
     * UPGRADE mode below.
     */
    @Provides fun provideUrlsRepository(
        repository: UpgradeAccountUrlsRepository
    ): AccountUrlsRepository = repository

    @Provides fun provideMode() = Mode.UPGRADE

}
