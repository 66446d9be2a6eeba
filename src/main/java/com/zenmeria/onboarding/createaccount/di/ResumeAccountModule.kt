/*
 * Binds the resume flow: the resume URLs repository, the general AppDeviceDataFactory instead of
 * the form-specific one, CST required, and RESUME mode. It has no constructor arguments.
 */
package com.zenmeria.onboarding.createaccount.di

import com.zenmeria.onboarding.createaccount.action.AccountUrlsRepository
import com.zenmeria.onboarding.createaccount.gateway.ResumeAccountUrlsRepository
import com.zenmeria.onboarding.createaccount.presentation.Mode
import com.zenmeria.onboarding.pendingrequirements.AppDeviceDataFactory
import com.zenmeria.onboarding.web.AppDeviceData
import com.zenmeria.onboarding.web.CstRequired
import com.zenmeria.onboarding.web.InteropDataFactory
import dagger.Module
import dagger.Provides

@Module
class ResumeAccountModule {

    @Provides
    fun provideUrlsRepository(repository: ResumeAccountUrlsRepository): AccountUrlsRepository = repository

    @Provides
    fun provideInteropDataFactory(factory: AppDeviceDataFactory): InteropDataFactory<AppDeviceData> = factory

    @Provides
    @CstRequired
    fun provideIsCstRequired(): Boolean = true

    @Provides
    fun provideMode(): Mode = Mode.RESUME
}
