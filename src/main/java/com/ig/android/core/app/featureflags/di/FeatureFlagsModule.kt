/*
 * Binds the feature-flag API and the preferences file that holds overrides from the feature flags
 * screen. The overrides file ("feature_flags_overrides") is separate from the "feature_flags" file
 * where fetched flags are stored. This means clearing overrides leaves fetched flags untouched,
 * and the reverse holds too.
 */
package com.ig.android.core.app.featureflags.di

import android.content.Context
import android.content.SharedPreferences
import com.ig.android.core.app.featureflags.FeatureFlagsApi
import com.ig.android.core.app.featureflags.FeatureFlagsPreferences
import com.ig.android.core.base.SessionAwareClient
import com.ig.android.core.commons.api.ServiceFactory
import dagger.Module
import dagger.Provides

@Module
class FeatureFlagsModule {

    /**
     * The API is built by the SessionAwareClient-qualified ServiceFactory.
     */
    @Provides
    fun providesFeatureFlagsApi(@SessionAwareClient serviceFactory: ServiceFactory): FeatureFlagsApi =
        serviceFactory.createService(FeatureFlagsApi::class.java)

    /** The overrides set on the feature flags screen, apart from the flags the backend sends. */
    @FeatureFlagsPreferences
    @Provides
    fun providesLocalFeatureFlagsSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("feature_flags_overrides", Context.MODE_PRIVATE)
}
