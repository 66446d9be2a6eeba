/*
 * Provides a private SharedPreferences file for professional-status data. The binding is unscoped,
 * so each injection calls getSharedPreferences again.
 */
package com.zenmeria.onboarding

import android.content.Context
import android.content.SharedPreferences

import dagger.Module
import dagger.Provides

@Module
class OnboardingModule {

    @Provides
    fun provideProfessionalStatusPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("professional_status_preferences", Context.MODE_PRIVATE)
    }

}
