package com.zenmeria.onboarding.pendingrequirements.confirmknowledge.di

import com.zenmeria.onboarding.pendingrequirements.AppDeviceDataFactory
import com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation.TradingQuizEventListener
import com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation.TradingQuizFormPresenter
import com.zenmeria.onboarding.web.AppDeviceData
import com.zenmeria.onboarding.web.CstRequired
import com.zenmeria.onboarding.web.InteropDataFactory
import dagger.Module
import dagger.Provides

@Module
class ConfirmKnowledgeModule {

    /**
     * The quiz form's presenter receives the quiz events.
     */
    @Provides
    fun provideTradingQuizEventListener(presenter: TradingQuizFormPresenter): TradingQuizEventListener = presenter

    @Provides
    fun provideInteropDataFactory(appDeviceDataFactory: AppDeviceDataFactory): InteropDataFactory<AppDeviceData> = appDeviceDataFactory

    /**
     * The quiz is taken by a logged-in client, so the form waits for the session.
     */
    @Provides
    @CstRequired
    fun provideIsCstRequired(): Boolean = true
}
