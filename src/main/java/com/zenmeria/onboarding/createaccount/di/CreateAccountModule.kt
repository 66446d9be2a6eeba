/*
 * Binds the create flow: the settings passed to the constructor, the create URLs repository, the
 * form-specific device data factory, no CST requirement, and CREATE mode.
 */
package com.zenmeria.onboarding.createaccount.di

import com.ig.android.core.base.locale.AccountCreationSettings
import com.zenmeria.onboarding.createaccount.ApplicationFormAppDeviceDataFactory
import com.zenmeria.onboarding.createaccount.action.AccountUrlsRepository
import com.zenmeria.onboarding.createaccount.gateway.CreateAccountUrlsRepository
import com.zenmeria.onboarding.createaccount.presentation.Mode
import com.zenmeria.onboarding.web.AppDeviceData
import com.zenmeria.onboarding.web.CstRequired
import com.zenmeria.onboarding.web.InteropDataFactory
import dagger.Module
import dagger.Provides

@Module
class CreateAccountModule(private val accountCreationSettings: AccountCreationSettings) {

    @Provides
    fun provideAccountCreationSettings(): AccountCreationSettings = accountCreationSettings

    @Provides
    fun provideUrlsRepository(repository: CreateAccountUrlsRepository): AccountUrlsRepository = repository

    @Provides
    fun provideInteropDataFactory(appFormDataFactory: ApplicationFormAppDeviceDataFactory): InteropDataFactory<AppDeviceData> = appFormDataFactory

    @Provides
    @CstRequired
    fun provideIsCstRequired(): Boolean = false

    @Provides
    fun provideMode(): Mode = Mode.CREATE
}
