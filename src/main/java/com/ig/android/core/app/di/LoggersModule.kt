/*
 * Supplies five application-scoped CoreSdkLogger bindings, each a separate TimberSdkLogger, told
 * apart only by qualifier annotations so each area injects its own logger.
 */
package com.ig.android.core.app.di

import com.ig.android.core.base.ApplicationScope
import com.ig.android.core.base.ChartLogger
import com.ig.android.core.base.DealingLogger
import com.ig.android.core.base.LightstreamerLogger
import com.ig.android.core.base.SecurityLogger
import com.ig.android.core.base.SessionLogger
import com.ig.android.core.commons.logger.CoreSdkLogger
import com.ig.core.android.commons.logger.TimberSdkLogger
import dagger.Module
import dagger.Provides

@Module
class LoggersModule {

    /**
     * The injection site must carry the same qualifier, as provideStreamerClient does; an
     * unqualified CoreSdkLogger request has no binding here.
     */
    @Provides
    @LightstreamerLogger
    @ApplicationScope
    fun provideLightstreamerLogger(): CoreSdkLogger = TimberSdkLogger()

    @Provides
    @ChartLogger
    @ApplicationScope
    fun provideChartLogger(): CoreSdkLogger = TimberSdkLogger()

    @Provides
    @DealingLogger
    @ApplicationScope
    fun provideDealingLogger(): CoreSdkLogger = TimberSdkLogger()

    @Provides
    @SessionLogger
    @ApplicationScope
    fun provideSessionLogger(): CoreSdkLogger = TimberSdkLogger()

    @Provides
    @SecurityLogger
    @ApplicationScope
    fun provideSecurityLogger(): CoreSdkLogger = TimberSdkLogger()
}
