package com.ig.android.core.app.developmentpreferences

import javax.inject.Qualifier

/**
 * Qualifies the Boolean telling whether the app streams from the production server.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ProductionStreamingServer
